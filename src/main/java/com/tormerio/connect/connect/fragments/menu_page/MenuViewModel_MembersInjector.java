/*
 * Fills the seven service fields of a MenuViewModel from Dagger providers: login, menu list,
 * feedback, credentials, data browser, section opening and resources. The providers are stored
 * once, in constructor order. Each injectMembers call then takes one value from each provider and
 * assigns it through a matching public static helper. The helpers can also be called one at a time
 * to set a single field on an existing view model.
 */
package com.tormerio.connect.connect.fragments.menu_page;

import com.tormerio.connect.connect.fragments.databrowser.DataBrowserInteractor;
import com.tormerio.connect.connect.global.CredentialsService;
import com.tormerio.connect.connect.interactors.ILoginInteractor;
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.FeedbackProvider;
import com.tormerio.connect.connect.providers.IMenuListProvider;
import com.tormerio.connect.connect.providers.IResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuViewModel_MembersInjector implements MembersInjector<MenuViewModel> {
  private final Provider<ILoginInteractor> loginInteractorProvider;

  private final Provider<IMenuListProvider> menuProvider;

  private final Provider<FeedbackProvider> feedbackProvider;

  private final Provider<CredentialsService> credentialsServiceProvider;

  private final Provider<DataBrowserInteractor> dataBrowserInteractorProvider;

  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  private final Provider<IResourceProvider> resourceProvider;

  /**
   * The seven parameters all have different type arguments, so a call that swaps two of them fails
   * to compile instead of injecting the wrong service.
   */
  public MenuViewModel_MembersInjector(Provider<ILoginInteractor> loginInteractorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<FeedbackProvider> feedbackProvider,
      Provider<CredentialsService> credentialsServiceProvider,
      Provider<DataBrowserInteractor> dataBrowserInteractorProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<IResourceProvider> resourceProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
    this.menuProvider = menuProvider;
    this.feedbackProvider = feedbackProvider;
    this.credentialsServiceProvider = credentialsServiceProvider;
    this.dataBrowserInteractorProvider = dataBrowserInteractorProvider;
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Takes the same seven providers in the same order as the constructor and simply forwards them.
   */
  public static MembersInjector<MenuViewModel> create(Provider<ILoginInteractor> loginInteractorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<FeedbackProvider> feedbackProvider,
      Provider<CredentialsService> credentialsServiceProvider,
      Provider<DataBrowserInteractor> dataBrowserInteractorProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<IResourceProvider> resourceProvider) {
    return new MenuViewModel_MembersInjector(loginInteractorProvider, menuProvider, feedbackProvider, credentialsServiceProvider, dataBrowserInteractorProvider, sectionOpeningInteractorProvider, resourceProvider);
  }

  /**
   * Fields are set in constructor order, from the login interactor to the resource provider. Each
   * get() runs on every call, so sharing instances between view models follows each provider's
   * scope.
   */
  @Override
  public void injectMembers(MenuViewModel instance) {
    // No value is checked before it is assigned, so a provider that returns null leaves that field
    // null.
    injectLoginInteractor(instance, loginInteractorProvider.get());
    injectMenuProvider(instance, menuProvider.get());
    injectFeedbackProvider(instance, feedbackProvider.get());
    injectCredentialsService(instance, credentialsServiceProvider.get());
    injectDataBrowserInteractor(instance, dataBrowserInteractorProvider.get());
    injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Each helper assigns exactly one field with no other effect, so calling one does not touch the
   * other six.
   */
  public static void injectLoginInteractor(MenuViewModel instance, ILoginInteractor loginInteractor) {
    instance.loginInteractor = loginInteractor;
  }

  public static void injectMenuProvider(MenuViewModel instance, IMenuListProvider menuProvider) {
    instance.menuProvider = menuProvider;
  }

  public static void injectFeedbackProvider(MenuViewModel instance, FeedbackProvider feedbackProvider) {
    instance.feedbackProvider = feedbackProvider;
  }

  /**
   * Takes the credentials service type itself, not an interface, so only that class or its
   * subclasses can be passed.
   */
  public static void injectCredentialsService(MenuViewModel instance, CredentialsService credentialsService) {
    instance.credentialsService = credentialsService;
  }

  public static void injectDataBrowserInteractor(MenuViewModel instance, DataBrowserInteractor dataBrowserInteractor) {
    instance.dataBrowserInteractor = dataBrowserInteractor;
  }

  public static void injectSectionOpeningInteractor(MenuViewModel instance, SectionOpeningInteractor sectionOpeningInteractor) {
    instance.sectionOpeningInteractor = sectionOpeningInteractor;
  }

  public static void injectResourceProvider(MenuViewModel instance, IResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
