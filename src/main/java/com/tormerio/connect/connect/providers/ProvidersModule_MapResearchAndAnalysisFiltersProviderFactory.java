/*
 * Supplies a MapResearchAndAnalysisFiltersProvider to Dagger, built from a DocumentListProvider
 * rather than an ApiFetcher. get() resolves the DocumentListProvider and passes it, with the
 * module, to the static method, which calls the module's method of the same name.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.activities.map.MapResearchAndAnalysisFiltersProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_MapResearchAndAnalysisFiltersProviderFactory implements Factory<MapResearchAndAnalysisFiltersProvider> {
  private final ProvidersModule module;

  // A Provider wrapping the DocumentListProvider; its get() runs once for each get() on this
  // factory.
  private final Provider<DocumentListProvider> documentListProvider;

  public ProvidersModule_MapResearchAndAnalysisFiltersProviderFactory(ProvidersModule module, Provider<DocumentListProvider> documentListProvider) {
    this.module = module;
    this.documentListProvider = documentListProvider;
  }

  @Override
  public MapResearchAndAnalysisFiltersProvider get() {
    return mapResearchAndAnalysisFiltersProvider(module, documentListProvider.get());
  }

  public static ProvidersModule_MapResearchAndAnalysisFiltersProviderFactory create(ProvidersModule module, Provider<DocumentListProvider> documentListProvider) {
    return new ProvidersModule_MapResearchAndAnalysisFiltersProviderFactory(module, documentListProvider);
  }

  public static MapResearchAndAnalysisFiltersProvider mapResearchAndAnalysisFiltersProvider(ProvidersModule instance, DocumentListProvider documentListProvider) {
    // A null from the module throws NullPointerException before it can be injected anywhere.
    return Preconditions.checkNotNullFromProvides(instance.mapResearchAndAnalysisFiltersProvider(documentListProvider));
  }
}
