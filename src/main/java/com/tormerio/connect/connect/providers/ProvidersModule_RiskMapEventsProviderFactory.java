/*
 * Supplies a RiskMapEventsProvider to Dagger, built on a DocumentListProvider. get() resolves that
 * dependency through its Provider and passes it, with the module, to the static
 * riskMapEventsProvider.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.activities.map.RiskMapEventsProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_RiskMapEventsProviderFactory implements Factory<RiskMapEventsProvider> {
  private final ProvidersModule module;

  // A Provider wrapping the DocumentListProvider. It is read once per get(), so constructing the
  // factory performs no dependency lookups.
  private final Provider<DocumentListProvider> documentListProvider;

  public ProvidersModule_RiskMapEventsProviderFactory(ProvidersModule module, Provider<DocumentListProvider> documentListProvider) {
    this.module = module;
    this.documentListProvider = documentListProvider;
  }

  @Override
  public RiskMapEventsProvider get() {
    return riskMapEventsProvider(module, documentListProvider.get());
  }

  public static ProvidersModule_RiskMapEventsProviderFactory create(ProvidersModule module, Provider<DocumentListProvider> documentListProvider) {
    return new ProvidersModule_RiskMapEventsProviderFactory(module, documentListProvider);
  }

  public static RiskMapEventsProvider riskMapEventsProvider(ProvidersModule instance, DocumentListProvider documentListProvider) {
    // checkNotNullFromProvides checks the module method's result and throws NullPointerException
    // on null.
    return Preconditions.checkNotNullFromProvides(instance.riskMapEventsProvider(documentListProvider));
  }
}
