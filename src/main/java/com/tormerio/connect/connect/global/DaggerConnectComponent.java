/*
 * Builds and wires the app's object graph. The Builder collects modules, supplies defaults for all
 * of them except ContextModule, and hands them to ConnectComponentImpl. Its initialize method
 * links memoizing providers for the shared services: crash reporting, credentials, the interceptor
 * chain, one OkHttpClient, Retrofit and ApiFetcher. Most per-feature providers wrap that
 * ApiFetcher. Callers pass already-constructed objects to the inject overloads, which route to
 * private injectX helpers that set fields through the matching MembersInjector classes. Cached
 * services live as long as the component, while the small private factory methods ask the module
 * for a provider again on every call.
 */
package com.tormerio.connect.connect.global;

import android.content.Context;

import com.google.gson.Gson;
import com.tormerio.connect.connect.activities.MainConnectActivity;
import com.tormerio.connect.connect.activities.MainConnectActivity_MembersInjector;
import com.tormerio.connect.connect.activities.NavigationActivity;
import com.tormerio.connect.connect.activities.NavigationActivity_MembersInjector;
import com.tormerio.connect.connect.activities.article.ArticleViewer;
import com.tormerio.connect.connect.activities.article.ArticleViewerViewModel;
import com.tormerio.connect.connect.activities.article.ArticleViewerViewModel_MembersInjector;
import com.tormerio.connect.connect.activities.article.ArticleViewer_MembersInjector;
import com.tormerio.connect.connect.activities.article.AttachmentViewerViewModel;
import com.tormerio.connect.connect.activities.article.AttachmentViewerViewModel_MembersInjector;
import com.tormerio.connect.connect.activities.article.AuthorViewerViewModel;
import com.tormerio.connect.connect.activities.article.AuthorViewerViewModel_MembersInjector;
import com.tormerio.connect.connect.activities.article.TableauViewModel;
import com.tormerio.connect.connect.activities.article.TableauViewModel_MembersInjector;
import com.tormerio.connect.connect.activities.article.VideoPlayerViewModel;
import com.tormerio.connect.connect.activities.imageViewer.ImageViewer;
import com.tormerio.connect.connect.activities.imageViewer.ImageViewer_MembersInjector;
import com.tormerio.connect.connect.activities.login.LoginActivity;
import com.tormerio.connect.connect.activities.login.LoginActivity_MembersInjector;
import com.tormerio.connect.connect.activities.map.MapResearchAndAnalysisFiltersProvider;
import com.tormerio.connect.connect.activities.map.RiskMapEventsCellViewModelDataSource;
import com.tormerio.connect.connect.activities.map.RiskMapEventsProvider;
import com.tormerio.connect.connect.activities.map.RiskProfileProvider;
import com.tormerio.connect.connect.fragments.BaseSectorFragment;
import com.tormerio.connect.connect.fragments.BaseSectorFragment_MembersInjector;
import com.tormerio.connect.connect.fragments.CustomerCarePopup;
import com.tormerio.connect.connect.fragments.CustomerCarePopup_MembersInjector;
import com.tormerio.connect.connect.fragments.DarkmodeSwitchPopup;
import com.tormerio.connect.connect.fragments.DarkmodeSwitchPopup_MembersInjector;
import com.tormerio.connect.connect.fragments.FragmentBase;
import com.tormerio.connect.connect.fragments.FragmentBase_MembersInjector;
import com.tormerio.connect.connect.fragments.MenuFragment;
import com.tormerio.connect.connect.fragments.article_viewer.ArticleCellListViewModel;
import com.tormerio.connect.connect.fragments.article_viewer.ArticleCellListViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.ArticleCellViewModelDataSource;
import com.tormerio.connect.connect.fragments.article_viewer.ArticleCellViewModelDataSource_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.SendACopyViewModel;
import com.tormerio.connect.connect.fragments.article_viewer.SendACopyViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.ArticleExternalDynamicObjectCellViewModel;
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.ArticleExternalDynamicObjectCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.InfogramCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.TableauCellViewModel;
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.TableauCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.ArticleHeaderCellViewModel;
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.ArticleHeaderCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.cells.image.ArticleImageCellViewModel;
import com.tormerio.connect.connect.fragments.article_viewer.cells.image.ArticleImageCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.cells.video.ArticleVideoCellViewModel;
import com.tormerio.connect.connect.fragments.article_viewer.cells.video.ArticleVideoCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.ArticleWebViewCellViewModel;
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.ArticleWebViewCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.DocumentHtmlContentProvider;
import com.tormerio.connect.connect.fragments.customer_care.CustomerCareFlow;
import com.tormerio.connect.connect.fragments.customer_care.CustomerCareFlow_MembersInjector;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserFiltersFragment;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserFiltersFragment_MembersInjector;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserFiltersViewModel;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserFiltersViewModel_Factory;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserFiltersViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserInteractor;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserInteractor_Factory;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserProvider;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserResultsFragment;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserResultsFragment_MembersInjector;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserResultsViewModel;
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserResultsViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.databrowser.adapters.DataBrowserBaseListAdapter_MembersInjector;
import com.tormerio.connect.connect.fragments.databrowser.adapters.DataBrowserMonthlyListAdapter;
import com.tormerio.connect.connect.fragments.databrowser.adapters.DataBrowserResultsSectionsAdapter;
import com.tormerio.connect.connect.fragments.document_list.DocumentListCellViewModelDataSource;
import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel;
import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.FoldersInteractor;
import com.tormerio.connect.connect.fragments.document_list.FoldersInteractor_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis.HeadlineAnalysisCellListViewModel;
import com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis.HeadlineAnalysisCellListViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis.HeadlineAnalysisCellViewModelDataSource;
import com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis.HeadlineAnalysisCellViewModelDataSource_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.MyConnectCellListViewModel;
import com.tormerio.connect.connect.fragments.document_list.MyConnectCellListViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.MyConnectCellViewModelDataSource;
import com.tormerio.connect.connect.fragments.document_list.MyConnectCellViewModelDataSource_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.NotificationsListViewModel;
import com.tormerio.connect.connect.fragments.document_list.NotificationsListViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.NotificationsViewModelDataSource;
import com.tormerio.connect.connect.fragments.document_list.NotificationsViewModelDataSource_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.RecentlyViewedListViewModel;
import com.tormerio.connect.connect.fragments.document_list.RecentlyViewedListViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.RecentlyViewedViewModelDataSource;
import com.tormerio.connect.connect.fragments.document_list.RecentlyViewedViewModelDataSource_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel;
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentItemAdapter;
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentItemAdapter_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentPanelItem;
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentPanelItem_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell.CarouselDocumentCellViewModel;
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.ImageCellViewModel;
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.ImageCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.VideoCellViewModel;
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.VideoCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell.IntelligenceEventsHeaderHelper;
import com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell.IntelligenceEventsHeaderHelper_MembersInjector;
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsCellViewModel;
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsViewModel;
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.email_subscriptions.MyEmailSubscriptionsCellViewModel;
import com.tormerio.connect.connect.fragments.email_subscriptions.MyEmailSubscriptionsCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.email_subscriptions.MyEmailSubscriptionsViewModel;
import com.tormerio.connect.connect.fragments.email_subscriptions.MyEmailSubscriptionsViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.feedback.FeedbackFragment;
import com.tormerio.connect.connect.fragments.feedback.FeedbackFragment_MembersInjector;
import com.tormerio.connect.connect.fragments.fragment_with_tabs.FragmentWithTabsViewModel;
import com.tormerio.connect.connect.fragments.fragment_with_tabs.FragmentWithTabsViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.image_viewer.cells.ImageViewerCellView;
import com.tormerio.connect.connect.fragments.image_viewer.cells.ImageViewerCellView_MembersInjector;
import com.tormerio.connect.connect.fragments.menu_page.MenuViewModel;
import com.tormerio.connect.connect.fragments.menu_page.MenuViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookElevatorPitchViewModel;
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookElevatorPitchViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookHomeViewModel;
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookHomeViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardFeedbackViewModel;
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardFeedbackViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardViewModel;
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell.PitchcardEmailCellViewModel;
import com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell.PitchcardEmailCellViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.pitchbook.search.PitchbookSearchViewModel;
import com.tormerio.connect.connect.fragments.pitchbook.search.PitchbookSearchViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.risk_tool.RiskRatingsFragment;
import com.tormerio.connect.connect.fragments.risk_tool.RiskSnapshotDialog;
import com.tormerio.connect.connect.fragments.risk_tool.RiskSnapshotDialog_MembersInjector;
import com.tormerio.connect.connect.fragments.risk_tool.TabLayoutFullWidth;
import com.tormerio.connect.connect.fragments.risk_tool.TabLayoutFullWidth_MembersInjector;
import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskRatingsProvider;
import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskSnapshotProvider;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskMapViewModel;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskMapViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskProfileViewModel;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskProfileViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskRatingsViewModel;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskRatingsViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskSnapshotDialogViewModel;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskSnapshotDialogViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskToolSelectCountriesViewModel;
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskToolSelectCountriesViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.saved_query.SavedQueryResultsAdapter;
import com.tormerio.connect.connect.fragments.saved_query.SavedQueryResultsAdapter_MembersInjector;
import com.tormerio.connect.connect.fragments.saved_query.SavedQueryViewModel;
import com.tormerio.connect.connect.fragments.saved_query.SavedQueryViewModel_MembersInjector;
import com.tormerio.connect.connect.fragments.search.SearchFragment;
import com.tormerio.connect.connect.fragments.search.SearchFragment_MembersInjector;
import com.tormerio.connect.connect.fragments.search.SearchInteractor;
import com.tormerio.connect.connect.fragments.search.SearchInteractor_MembersInjector;
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderPollyViewModel;
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderPollyViewModel_MembersInjector;
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderViewModel;
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderViewModel_MembersInjector;
import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.helpers.DateHelper_MembersInjector;
import com.tormerio.connect.connect.helpers.LastFolderMySavedHelper;
import com.tormerio.connect.connect.helpers.LastFolderMySavedHelper_Factory;
import com.tormerio.connect.connect.helpers.LastFolderMySavedHelper_MembersInjector;
import com.tormerio.connect.connect.helpers.LoadImageFromUrl;
import com.tormerio.connect.connect.helpers.LoadImageFromUrl_MembersInjector;
import com.tormerio.connect.connect.helpers.OnSwipeTouchListener;
import com.tormerio.connect.connect.helpers.OnSwipeTouchListener_MembersInjector;
import com.tormerio.connect.connect.helpers.RefreshTokenSemaphore;
import com.tormerio.connect.connect.helpers.chart.BasicChartDialog;
import com.tormerio.connect.connect.helpers.chart.BasicChartDialog_MembersInjector;
import com.tormerio.connect.connect.helpers.chart.ChartConfigurator;
import com.tormerio.connect.connect.helpers.chart.ChartConfigurator_Factory;
import com.tormerio.connect.connect.helpers.chart.ChartDialog;
import com.tormerio.connect.connect.helpers.chart.SimpleChartConfigurator;
import com.tormerio.connect.connect.helpers.chart.SimpleChartConfigurator_Factory;
import com.tormerio.connect.connect.helpers.chart.SimpleChartConfigurator_MembersInjector;
import com.tormerio.connect.connect.helpers.openIn.AdobeReaderHelper;
import com.tormerio.connect.connect.helpers.openIn.AdobeReaderHelper_MembersInjector;
import com.tormerio.connect.connect.helpers.openIn.OpenInHelper;
import com.tormerio.connect.connect.helpers.openIn.OpenInHelper_MembersInjector;
import com.tormerio.connect.connect.interactors.ILoginInteractor;
import com.tormerio.connect.connect.interactors.LoginInteractor;
import com.tormerio.connect.connect.interactors.LoginInteractor_MembersInjector;
import com.tormerio.connect.connect.interactors.LoginViewModel;
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor_Factory;
import com.tormerio.connect.connect.interactors.crashReporting.CrashReportingInteractor;
import com.tormerio.connect.connect.interactors.crashReporting.CrashReportingInteractor_MembersInjector;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.map.MapFiltersProvider;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_ApiFetcherFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_BaseUrlFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_BasicAuthInterceptorFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_CacheInterceptorFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_CacheOkHttp3Factory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_CookiesManagerFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_GsonFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_HeaderInterceptorFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_ImageFetcherFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_OidcAuthInterceptorFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_OkHttpClientFactory;
import com.tormerio.connect.connect.network.providers.ApiFetcherModule_RetrofitFactory;
import com.tormerio.connect.connect.network.providers.AttachmentFetcherModule;
import com.tormerio.connect.connect.network.providers.AttachmentFetcherModule_AttachmentFetcherFactory;
import com.tormerio.connect.connect.network.providers.BasicAuthInterceptor;
import com.tormerio.connect.connect.network.providers.CacheInterceptor;
import com.tormerio.connect.connect.network.providers.ConnectProxyFetcherModule;
import com.tormerio.connect.connect.network.providers.ConnectProxyFetcherModule_ConnectProxyFetcherFactory;
import com.tormerio.connect.connect.network.providers.ContextModule;
import com.tormerio.connect.connect.network.providers.ContextModule_GetContextFactory;
import com.tormerio.connect.connect.network.providers.ContextModule_GetRefreshTokenSemaphoreFactory;
import com.tormerio.connect.connect.network.providers.HeaderInterceptor;
import com.tormerio.connect.connect.network.providers.ImageFetching;
import com.tormerio.connect.connect.network.providers.LoggingInterceptor;
import com.tormerio.connect.connect.network.providers.LoggingInterceptor_MembersInjector;
import com.tormerio.connect.connect.network.providers.OidcAuthInterceptor;
import com.tormerio.connect.connect.network.providers.TokenFetcherModule;
import com.tormerio.connect.connect.network.providers.TokenFetcherModule_TokenFetcherFactory;
import com.tormerio.connect.connect.network.retrofit.ApiFetcher;
import com.tormerio.connect.connect.network.retrofit.AttachmentFetcher;
import com.tormerio.connect.connect.network.retrofit.ConnectProxyFetcher;
import com.tormerio.connect.connect.network.retrofit.TokenFetcher;
import com.tormerio.connect.connect.providers.AttachmentContentProvider;
import com.tormerio.connect.connect.providers.DocumentContainerProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.HeadlineAnalysisProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting;
import com.tormerio.connect.connect.providers.DocumentListProviders.MyConnectProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.NotificationsListProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider;
import com.tormerio.connect.connect.providers.FeedbackProvider;
import com.tormerio.connect.connect.providers.IAnalystProvider;
import com.tormerio.connect.connect.providers.IEmailSubscriptionsProvider;
import com.tormerio.connect.connect.providers.IMenuListProvider;
import com.tormerio.connect.connect.providers.INotificationsProvider;
import com.tormerio.connect.connect.providers.IPitchbookProvider;
import com.tormerio.connect.connect.providers.IResourceProvider;
import com.tormerio.connect.connect.providers.IRiskSelectCountriesProvider;
import com.tormerio.connect.connect.providers.IsChinaUserProvider;
import com.tormerio.connect.connect.providers.ProvidersModule;
import com.tormerio.connect.connect.providers.ProvidersModule_AnalystProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_AttachmentContentProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_CrashReportingInteractorFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_CrashReportingProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_DataBrowserProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_DateHelperFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_DocumentContainerProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_DocumentHtmlContentProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_DocumentListProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_EmailSubscriptionsProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_ErrorMessageProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_FeedbackProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_HeadlineAnalysisProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_IsChinaUserProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_LoginInteractorFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_MapFiltersProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_MapResearchAndAnalysisFiltersProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_MenuListProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_MyConnectInteractorFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_MyConnectProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_NotificationHelperFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_NotificationsListProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_NotificationsProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_PitchbookProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_RecentlyViewedProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_ResourceProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_RiskMapEventsProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_RiskRatingsProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_RiskSelectCountriesProvideFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_RiskSnapshotProviderFactory;
import com.tormerio.connect.connect.providers.ProvidersModule_SavedSearchListProviderFactory;
import com.tormerio.connect.connect.providers.UsageProvider;
import com.tormerio.connect.connect.providers.UsageProvider_MembersInjector;
import com.tormerio.connect.connect.providers.crashReporting.ICrashReportingProvider;
import com.tormerio.connect.connect.usage.events.OpenToolEvent;
import com.tormerio.connect.connect.usage.events.OpenToolEvent_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.net.CookieManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for creating the component. The constructor is private, so builder() is the only way
 * in, and every build() produces an independent component with its own set of cached shared
 * instances.
 */
public final class DaggerConnectComponent {
  private DaggerConnectComponent() {}

  /**
   * Returns a new Builder on every call, so modules set on one builder never appear in a component
   * built from another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules before construction. Every field stays null until its setter is called,
   * and build() fills the nulls with default instances, except contextModule, which has no default
   * and must be supplied.
   */
  public static final class Builder {
    private ApiFetcherModule apiFetcherModule;

    private ContextModule contextModule;

    private ProvidersModule providersModule;

    private ConnectProxyFetcherModule connectProxyFetcherModule;

    private TokenFetcherModule tokenFetcherModule;

    private AttachmentFetcherModule attachmentFetcherModule;

    private Builder() {}

    /**
     * Like every setter here, it rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException. Passing null therefore fails at once instead of quietly falling back
     * to the default module in build(). It returns this so calls can be chained.
     */
    public Builder apiFetcherModule(ApiFetcherModule apiFetcherModule) {
      this.apiFetcherModule = Preconditions.checkNotNull(apiFetcherModule);
      return this;
    }

    /**
     * This is the one module the caller must always set. build() has no way to construct a
     * ContextModule, and both the Context and the RefreshTokenSemaphore come from it.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Optional. If it is never called, build() creates a plain ProvidersModule. Whichever instance
     * is used is kept by the component, because the unscoped helper methods keep calling into it
     * after construction.
     */
    public Builder providersModule(ProvidersModule providersModule) {
      this.providersModule = Preconditions.checkNotNull(providersModule);
      return this;
    }

    /**
     * Optional override for the module that creates ConnectProxyFetcher. The default is a
     * no-argument instance created in build().
     */
    public Builder connectProxyFetcherModule(ConnectProxyFetcherModule connectProxyFetcherModule) {
      this.connectProxyFetcherModule = Preconditions.checkNotNull(connectProxyFetcherModule);
      return this;
    }

    /**
     * Optional override for the module that creates TokenFetcher. The default is a no-argument
     * instance created in build().
     */
    public Builder tokenFetcherModule(TokenFetcherModule tokenFetcherModule) {
      this.tokenFetcherModule = Preconditions.checkNotNull(tokenFetcherModule);
      return this;
    }

    /**
     * Optional override for the module that creates AttachmentFetcher. The default is a
     * no-argument instance created in build().
     */
    public Builder attachmentFetcherModule(AttachmentFetcherModule attachmentFetcherModule) {
      this.attachmentFetcherModule = Preconditions.checkNotNull(attachmentFetcherModule);
      return this;
    }

    /**
     * Fills in every missing optional module, checks that contextModule was set, and constructs
     * the implementation. Defaults are written back into the builder's fields, so calling build()
     * twice on one builder gives two components that share the same module objects but not the
     * same cached providers.
     */
    public ConnectComponent build() {
      // Defaults are created here and not in the field declarations. That way a module passed to a
      // setter is never replaced, and an untouched builder allocates each module only once, on the
      // first build.
      if (apiFetcherModule == null) {
        this.apiFetcherModule = new ApiFetcherModule();
      }
      // Throws IllegalStateException naming ContextModule when no context module was given. This
      // check runs after apiFetcherModule has already been defaulted, so a failing build can leave
      // that field filled in on the builder.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      if (connectProxyFetcherModule == null) {
        this.connectProxyFetcherModule = new ConnectProxyFetcherModule();
      }
      if (tokenFetcherModule == null) {
        this.tokenFetcherModule = new TokenFetcherModule();
      }
      if (attachmentFetcherModule == null) {
        this.attachmentFetcherModule = new AttachmentFetcherModule();
      }
      // The argument order must match the ConnectComponentImpl constructor exactly: api, context,
      // providers, proxy, token, attachment. Because all six parameters are distinct module types,
      // a mix-up fails to compile instead of wiring the wrong module.
      return new ConnectComponentImpl(apiFetcherModule, contextModule, providersModule, connectProxyFetcherModule, tokenFetcherModule, attachmentFetcherModule);
    }
  }

  /**
   * Concrete component. It holds one Provider field per shared service, each wrapped by
   * DoubleCheck so the first get() builds the object and later calls return that same instance.
   * Objects that are not shared are made on demand by the private helper methods, and the inject
   * overloads fill fields on objects that were constructed elsewhere.
   */
  private static final class ConnectComponentImpl implements ConnectComponent {
    /**
     * Memoized access to the Android Context taken from ContextModule. It feeds the cache
     * interceptor and the OkHttp Cache, which both need it when they are first built.
     */
    private Provider<Context> getContextProvider;

    private Provider<Cache> cacheOkHttp3Provider;

    /**
     * The one HTTP client used by Retrofit, and so by ApiFetcher, and also by the image fetcher.
     * It is built from both auth interceptors, the header and cache interceptors, the cookie
     * manager and the cache.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Holds the base address handed to Retrofit. It is memoized, so the value computed by
     * ApiFetcherModule on first use stays fixed for the life of this component.
     */
    private Provider<String> baseUrlProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * The central shared network client. Most private provider helpers and many injectors call
     * get() on it, so every feature talks through the same Retrofit instance.
     */
    private Provider<ApiFetcher> apiFetcherProvider;

    private Provider<DateHelper> dateHelperProvider;

    /**
     * Memoized RefreshTokenSemaphore from ContextModule. Because it is cached, every
     * LoginInteractor injected by this component receives the same semaphore instance.
     */
    private Provider<RefreshTokenSemaphore> getRefreshTokenSemaphoreProvider;

    private Provider<ConnectProxyFetcher> connectProxyFetcherProvider;

    private Provider<TokenFetcher> tokenFetcherProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<CacheInterceptor> cacheInterceptorProvider;

    /**
     * A single CookieManager shared by the API, proxy, token and attachment fetcher factories and
     * by LoginInteractor, so all of them receive the same object.
     */
    private Provider<CookieManager> cookiesManagerProvider;

    private Provider<ICrashReportingProvider> crashReportingProvider;

    /**
     * Shared crash reporting interactor. It is the most widely injected dependency here and the
     * first provider created in initialize, because CredentialsService depends on it.
     */
    private Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

    private Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

    private Provider<OidcAuthInterceptor> oidcAuthInterceptorProvider;

    /**
     * Cached CredentialsService. Both auth interceptors, LastFolderMySavedHelper, LoginInteractor
     * and several screens receive this one instance, so credential state set through one is
     * visible to the others.
     */
    private Provider<CredentialsService> credentialsServiceProvider;

    private Provider<DataBrowserInteractor> dataBrowserInteractorProvider;

    private Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

    /**
     * Cached MyConnectProvider. The unscoped iMyConnectInteracting() helper wraps the instance
     * returned here, so every interactor it produces shares this one provider.
     */
    private Provider<MyConnectProvider> myConnectProvider;

    private Provider<RecentlyViewedProvider> recentlyViewedProvider;

    private Provider<NotificationsListProvider> notificationsListProvider;

    /**
     * Image fetcher built on the shared OkHttpClient. Image requests therefore go through the same
     * interceptors, cookies and cache as API calls.
     */
    private Provider<ImageFetching> imageFetcherProvider;

    private Provider<AttachmentFetcher> attachmentFetcherProvider;

    private Provider<LastFolderMySavedHelper> lastFolderMySavedHelperProvider;

    /**
     * Cached SimpleChartConfigurator, handed to the data browser and saved query adapters. It is
     * different from chartConfigurator(), which builds a new ChartConfigurator for every dialog.
     */
    private Provider<SimpleChartConfigurator> simpleChartConfiguratorProvider;

    /**
     * Kept as a field because the unscoped helper methods (documentListProvider(),
     * iMenuListProvider() and others) call into the module long after construction. The other five
     * modules are only needed inside initialize and are not stored.
     */
    private final ProvidersModule providersModule;

    private final ConnectComponentImpl connectComponentImpl = this;

    /**
     * Stores the providers module and then wires every Provider field. Once this returns, all
     * Provider fields are non-null, which every inject and getter method relies on. Nothing is
     * actually created yet: DoubleCheck defers each factory until its first get().
     */
    private ConnectComponentImpl(ApiFetcherModule apiFetcherModuleParam, ContextModule contextModuleParam, ProvidersModule providersModuleParam, ConnectProxyFetcherModule connectProxyFetcherModuleParam, TokenFetcherModule tokenFetcherModuleParam, AttachmentFetcherModule attachmentFetcherModuleParam) {

      this.providersModule = providersModuleParam;
      initialize(apiFetcherModuleParam, contextModuleParam, providersModuleParam, connectProxyFetcherModuleParam, tokenFetcherModuleParam, attachmentFetcherModuleParam);

    }

    /**
     * Unscoped: each call asks ProvidersModule for a provider backed by the shared ApiFetcher.
     * Whether that object is new each time depends on the module, but this component caches
     * nothing for it.
     */
    private DocumentHtmlContentProvider documentHtmlContentProvider() {
      return ProvidersModule_DocumentHtmlContentProviderFactory.documentHtmlContentProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * Like the other unscoped helpers, it resolves the shared ApiFetcher first and then calls the
     * module. A failure while building the network chain therefore surfaces here on first use.
     */
    private DocumentContainerProvider documentContainerProvider() {
      return ProvidersModule_DocumentContainerProviderFactory.documentContainerProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * Used by MenuViewModel and the base injection of every document list view model. Each
     * injection triggers its own call into the module.
     */
    private IMenuListProvider iMenuListProvider() {
      return ProvidersModule_MenuListProviderFactory.menuListProvider(providersModule, apiFetcherProvider.get());
    }

    private FeedbackProvider feedbackProvider() {
      return ProvidersModule_FeedbackProviderFactory.feedbackProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * The module method's name ends in "Provide", not "Provider", so search for that spelling when
     * tracing this binding.
     */
    private IRiskSelectCountriesProvider iRiskSelectCountriesProvider() {
      return ProvidersModule_RiskSelectCountriesProvideFactory.riskSelectCountriesProvide(providersModule, apiFetcherProvider.get());
    }

    private DocumentListProvider documentListProvider() {
      return ProvidersModule_DocumentListProviderFactory.documentListProvider(providersModule, apiFetcherProvider.get());
    }

    private SavedSearchListProvider savedSearchListProvider() {
      return ProvidersModule_SavedSearchListProviderFactory.savedSearchListProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * Wraps the cached MyConnectProvider instead of ApiFetcher. Every interactor obtained here
     * therefore shares one underlying provider, even if the module returns a new interactor on
     * each call.
     */
    private IMyConnectInteracting iMyConnectInteracting() {
      return ProvidersModule_MyConnectInteractorFactory.myConnectInteractor(providersModule, myConnectProvider.get());
    }

    private DataBrowserProvider dataBrowserProvider() {
      return ProvidersModule_DataBrowserProviderFactory.dataBrowserProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * Creates the view model with its no-argument factory and then fills its data browser provider
     * field right away. Each DataBrowserFiltersFragment injection therefore gets its own, fully
     * injected filters view model.
     */
    private DataBrowserFiltersViewModel dataBrowserFiltersViewModel() {
      return injectDataBrowserFiltersViewModel(DataBrowserFiltersViewModel_Factory.newInstance());
    }

    private RiskRatingsProvider riskRatingsProvider() {
      return ProvidersModule_RiskRatingsProviderFactory.riskRatingsProvider(providersModule, apiFetcherProvider.get());
    }

    private IPitchbookProvider iPitchbookProvider() {
      return ProvidersModule_PitchbookProviderFactory.pitchbookProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * The only helper built on AttachmentFetcher instead of ApiFetcher. Attachment content goes
     * through the separate attachment client, which still carries both auth interceptors.
     */
    private AttachmentContentProvider attachmentContentProvider() {
      return ProvidersModule_AttachmentContentProviderFactory.attachmentContentProvider(providersModule, attachmentFetcherProvider.get());
    }

    private HeadlineAnalysisProvider headlineAnalysisProvider() {
      return ProvidersModule_HeadlineAnalysisProviderFactory.headlineAnalysisProvider(providersModule, apiFetcherProvider.get());
    }

    private RiskSnapshotProvider riskSnapshotProvider() {
      return ProvidersModule_RiskSnapshotProviderFactory.riskSnapshotProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * Built on documentListProvider() instead of directly on ApiFetcher. Each call asks the module
     * for a fresh document list provider before wrapping it.
     */
    private RiskMapEventsProvider riskMapEventsProvider() {
      return ProvidersModule_RiskMapEventsProviderFactory.riskMapEventsProvider(providersModule, documentListProvider());
    }

    /**
     * Calls documentListProvider() separately from riskMapEventsProvider(). Injecting one
     * RiskMapViewModel therefore makes two separate requests to the module for a document list
     * provider.
     */
    private MapResearchAndAnalysisFiltersProvider mapResearchAndAnalysisFiltersProvider() {
      return ProvidersModule_MapResearchAndAnalysisFiltersProviderFactory.mapResearchAndAnalysisFiltersProvider(providersModule, documentListProvider());
    }

    private IsChinaUserProvider isChinaUserProvider() {
      return ProvidersModule_IsChinaUserProviderFactory.isChinaUserProvider(providersModule, apiFetcherProvider.get());
    }

    private MapFiltersProvider mapFiltersProvider() {
      return ProvidersModule_MapFiltersProviderFactory.mapFiltersProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * Built directly with its constructor around the shared ApiFetcher, bypassing ProvidersModule.
     * Changes to the module's bindings will not affect this type.
     */
    private RiskProfileProvider riskProfileProvider() {
      return new RiskProfileProvider(apiFetcherProvider.get());
    }

    /**
     * Builds the notifications provider from the shared ApiFetcher and a notification helper. The
     * helper is requested from the module right here, so it is not shared through any cached
     * provider.
     */
    private INotificationsProvider iNotificationsProvider() {
      return ProvidersModule_NotificationsProviderFactory.notificationsProvider(providersModule, apiFetcherProvider.get(), ProvidersModule_NotificationHelperFactory.notificationHelper(providersModule));
    }

    /**
     * Constructor injection with four arguments: a login interactor, an error message provider and
     * a notification helper, all requested from the module on this call, plus the shared crash
     * interactor. Each LoginActivity injection makes a new LoginViewModel.
     */
    private LoginViewModel loginViewModel() {
      return new LoginViewModel(ProvidersModule_LoginInteractorFactory.loginInteractor(providersModule), ProvidersModule_ErrorMessageProviderFactory.errorMessageProvider(providersModule), ProvidersModule_NotificationHelperFactory.notificationHelper(providersModule), crashReportingInteractorProvider.get());
    }

    private IAnalystProvider iAnalystProvider() {
      return ProvidersModule_AnalystProviderFactory.analystProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * Creates a ChartConfigurator with its no-argument factory and sets its date helper. Every
     * dialog injection calls this, so dialogs never share a configurator instance.
     */
    private ChartConfigurator chartConfigurator() {
      return injectChartConfigurator(ChartConfigurator_Factory.newInstance());
    }

    private IEmailSubscriptionsProvider iEmailSubscriptionsProvider() {
      return ProvidersModule_EmailSubscriptionsProviderFactory.emailSubscriptionsProvider(providersModule, apiFetcherProvider.get());
    }

    /**
     * Wires the shared providers. The order matters: each factory's create call receives the
     * current value of earlier Provider fields, so a field must be assigned before it is passed
     * on. If you moved a line above one of its inputs, the factory would capture null and fail on
     * first get(). DoubleCheck wrapping makes each binding a lazily built, per-component
     * singleton.
     */
    private void initialize(final ApiFetcherModule apiFetcherModuleParam, final ContextModule contextModuleParam, final ProvidersModule providersModuleParam, final ConnectProxyFetcherModule connectProxyFetcherModuleParam, final TokenFetcherModule tokenFetcherModuleParam, final AttachmentFetcherModule attachmentFetcherModuleParam) {
      // First, because the credentials service factory on the next line takes this provider as its
      // input.
      this.crashReportingInteractorProvider = DoubleCheck.provider(ProvidersModule_CrashReportingInteractorFactory.create(providersModuleParam));
      // CredentialsService is created through its own factory, with the crash interactor as its
      // only input, and then shared by both auth interceptors and several injected objects.
      this.credentialsServiceProvider = DoubleCheck.provider(CredentialsService_Factory.create(crashReportingInteractorProvider));
      // Both auth interceptors are built from the same credentials service provider. They are
      // wired before the OkHttpClient and attachment fetcher, which take both interceptors.
      this.basicAuthInterceptorProvider = DoubleCheck.provider(ApiFetcherModule_BasicAuthInterceptorFactory.create(apiFetcherModuleParam, credentialsServiceProvider));
      this.oidcAuthInterceptorProvider = DoubleCheck.provider(ApiFetcherModule_OidcAuthInterceptorFactory.create(apiFetcherModuleParam, credentialsServiceProvider));
      // The header interceptor needs no other provider. It is shared by the API client and by the
      // proxy, token and attachment fetchers.
      this.headerInterceptorProvider = DoubleCheck.provider(ApiFetcherModule_HeaderInterceptorFactory.create(apiFetcherModuleParam));
      // The Context provider has to exist before the cache interceptor and the OkHttp Cache lines
      // below, which both take it as input.
      this.getContextProvider = DoubleCheck.provider(ContextModule_GetContextFactory.create(contextModuleParam));
      this.cacheInterceptorProvider = DoubleCheck.provider(ApiFetcherModule_CacheInterceptorFactory.create(apiFetcherModuleParam, getContextProvider));
      this.cookiesManagerProvider = DoubleCheck.provider(ApiFetcherModule_CookiesManagerFactory.create(apiFetcherModuleParam));
      // The Cache needs the Context. It is shared by every HTTP stack built here, so they all use
      // the same cache object.
      this.cacheOkHttp3Provider = DoubleCheck.provider(ApiFetcherModule_CacheOkHttp3Factory.create(apiFetcherModuleParam, getContextProvider));
      // Combines both auth interceptors, the header and cache interceptors, the cookie manager and
      // the cache into the single OkHttpClient. Every one of these inputs must already be assigned
      // above.
      this.okHttpClientProvider = DoubleCheck.provider(ApiFetcherModule_OkHttpClientFactory.create(apiFetcherModuleParam, basicAuthInterceptorProvider, oidcAuthInterceptorProvider, headerInterceptorProvider, cacheInterceptorProvider, cookiesManagerProvider, cacheOkHttp3Provider));
      this.gsonProvider = DoubleCheck.provider(ApiFetcherModule_GsonFactory.create(apiFetcherModuleParam));
      this.baseUrlProvider = DoubleCheck.provider(ApiFetcherModule_BaseUrlFactory.create(apiFetcherModuleParam));
      // Retrofit depends on the client, Gson and base URL providers, so all three are wired first.
      // Nothing is contacted here: the instance is only built on first get().
      this.retrofitProvider = DoubleCheck.provider(ApiFetcherModule_RetrofitFactory.create(apiFetcherModuleParam, okHttpClientProvider, gsonProvider, baseUrlProvider));
      // The last link of the main network chain (credentials to interceptors to client to Retrofit
      // to ApiFetcher). The providers created further down that take apiFetcherProvider depend on
      // it already being set.
      this.apiFetcherProvider = DoubleCheck.provider(ApiFetcherModule_ApiFetcherFactory.create(apiFetcherModuleParam, retrofitProvider));
      this.dateHelperProvider = DoubleCheck.provider(ProvidersModule_DateHelperFactory.create(providersModuleParam));
      // The semaphore comes from ContextModule, like the Context, and is cached so LoginInteractor
      // instances share it.
      this.getRefreshTokenSemaphoreProvider = DoubleCheck.provider(ContextModule_GetRefreshTokenSemaphoreFactory.create(contextModuleParam));
      // The proxy fetcher reuses Gson, the header and cache interceptors, the cookies and the
      // cache, but is not given either auth interceptor.
      this.connectProxyFetcherProvider = DoubleCheck.provider(ConnectProxyFetcherModule_ConnectProxyFetcherFactory.create(connectProxyFetcherModuleParam, gsonProvider, headerInterceptorProvider, cacheInterceptorProvider, cookiesManagerProvider, cacheOkHttp3Provider));
      // Gets the same five inputs as the proxy fetcher and likewise receives no auth interceptor
      // from this component.
      this.tokenFetcherProvider = DoubleCheck.provider(TokenFetcherModule_TokenFetcherFactory.create(tokenFetcherModuleParam, gsonProvider, headerInterceptorProvider, cacheInterceptorProvider, cookiesManagerProvider, cacheOkHttp3Provider));
      // The two interactors have no-argument factories, but DoubleCheck still makes each a single
      // shared instance. For example, MenuViewModel and both data browser fragments receive the
      // same DataBrowserInteractor.
      this.dataBrowserInteractorProvider = DoubleCheck.provider(DataBrowserInteractor_Factory.create());
      this.sectionOpeningInteractorProvider = DoubleCheck.provider(SectionOpeningInteractor_Factory.create());
      // Needs apiFetcherProvider, so it must come after the ApiFetcher line. It backs
      // iMyConnectInteracting() and MyConnect injections.
      this.myConnectProvider = DoubleCheck.provider(ProvidersModule_MyConnectProviderFactory.create(providersModuleParam, apiFetcherProvider));
      // The recently viewed provider is built by the module with no other inputs and is shared by
      // list, header and data source injections.
      this.recentlyViewedProvider = DoubleCheck.provider(ProvidersModule_RecentlyViewedProviderFactory.create(providersModuleParam));
      this.notificationsListProvider = DoubleCheck.provider(ProvidersModule_NotificationsListProviderFactory.create(providersModuleParam, apiFetcherProvider));
      // Takes the OkHttpClient provider instead of its own client, so images share the main
      // client's configuration.
      this.imageFetcherProvider = DoubleCheck.provider(ApiFetcherModule_ImageFetcherFactory.create(apiFetcherModuleParam, okHttpClientProvider));
      // The attachment fetcher gets the full set of interceptors, including both auth
      // interceptors, plus the shared cookies and cache.
      this.attachmentFetcherProvider = DoubleCheck.provider(AttachmentFetcherModule_AttachmentFetcherFactory.create(attachmentFetcherModuleParam, gsonProvider, basicAuthInterceptorProvider, oidcAuthInterceptorProvider, headerInterceptorProvider, cacheInterceptorProvider, cookiesManagerProvider, cacheOkHttp3Provider));
      // Depends on the credentials service provider set earlier. It is cached so MyConnect data
      // sources and FoldersInteractor share one helper.
      this.lastFolderMySavedHelperProvider = DoubleCheck.provider(LastFolderMySavedHelper_Factory.create(credentialsServiceProvider));
      this.simpleChartConfiguratorProvider = DoubleCheck.provider(SimpleChartConfigurator_Factory.create(dateHelperProvider));
      // Assigned last. That order works because it is read only inside
      // injectCrashReportingInteractor, at inject time, and not passed into any factory above.
      this.crashReportingProvider = DoubleCheck.provider(ProvidersModule_CrashReportingProviderFactory.create(providersModuleParam));
    }

    /**
     * Each inject overload below simply forwards to a private helper of the same type, which sets
     * fields and returns the instance. The overloads return void, so callers must keep their own
     * reference. Java picks the overload from the static type at the call site.
     */
    @Override
    public void inject(CredentialsService credentialsService) {
      injectCredentialsService(credentialsService);
    }

    /**
     * The usage provider receives only the shared ApiFetcher.
     */
    @Override
    public void inject(UsageProvider usageProvider) {
      injectUsageProvider(usageProvider);
    }

    @Override
    public void inject(SendACopyViewModel sendACopyViewModel) {
      injectSendACopyViewModel(sendACopyViewModel);
    }

    @Override
    public void inject(ArticleWebViewCellViewModel articleWebViewCellViewModel) {
      injectArticleWebViewCellViewModel(articleWebViewCellViewModel);
    }

    @Override
    public void inject(LoginInteractor loginInteractor) {
      injectLoginInteractor(loginInteractor);
    }

    @Override
    public void inject(CustomerCareFlow customerCareFlow) {
      injectCustomerCareFlow(customerCareFlow);
    }

    @Override
    public void inject(ArticleCellViewModelDataSource articleCellViewModelDataSource) {
      injectArticleCellViewModelDataSource(articleCellViewModelDataSource);
    }

    @Override
    public void inject(MenuViewModel menuViewModel) {
      injectMenuViewModel(menuViewModel);
    }

    @Override
    public void inject(RiskToolSelectCountriesViewModel riskToolSelectCountriesViewModel) {
      injectRiskToolSelectCountriesViewModel(riskToolSelectCountriesViewModel);
    }

    /**
     * Routed to a helper that uses FragmentBase's injector, so a MenuFragment receives only the
     * crash interactor.
     */
    @Override
    public void inject(MenuFragment menuFragment) {
      injectMenuFragment(menuFragment);
    }

    /**
     * Injects both the document list base fields and the MyConnect-specific fields. The parameter
     * name differs from the type, but the type is what selects this overload.
     */
    @Override
    public void inject(MyConnectCellListViewModel myConnectListViewModel) {
      injectMyConnectCellListViewModel(myConnectListViewModel);
    }

    @Override
    public void inject(RecentlyViewedListViewModel recentlyViewedListViewModel) {
      injectRecentlyViewedListViewModel(recentlyViewedListViewModel);
    }

    @Override
    public void inject(NotificationsListViewModel notificationListViewModel) {
      injectNotificationsListViewModel(notificationListViewModel);
    }

    @Override
    public void inject(ArticleHeaderCellViewModel articleHeaderCellViewModel) {
      injectArticleHeaderCellViewModel(articleHeaderCellViewModel);
    }

    @Override
    public void inject(DocumentListViewModel documentListViewModel) {
      injectDocumentListViewModel(documentListViewModel);
    }

    @Override
    public void inject(ImageCellViewModel imageCellViewModel) {
      injectImageCellViewModel(imageCellViewModel);
    }

    /**
     * The carousel cell is filled by the image cell injector in its helper, so it gets exactly the
     * image cell fields.
     */
    @Override
    public void inject(CarouselDocumentCellViewModel carouselDocumentCellViewModel) {
      injectCarouselDocumentCellViewModel(carouselDocumentCellViewModel);
    }

    @Override
    public void inject(DataBrowserFiltersFragment dataBrowserFiltersFragment) {
      injectDataBrowserFiltersFragment(dataBrowserFiltersFragment);
    }

    /**
     * Lets callers inject a filters view model they constructed themselves. The data browser
     * fragment instead gets one from dataBrowserFiltersViewModel().
     */
    @Override
    public void inject(DataBrowserFiltersViewModel dataBrowserFiltersViewModel) {
      injectDataBrowserFiltersViewModel(dataBrowserFiltersViewModel);
    }

    @Override
    public void inject(DataBrowserResultsFragment dataBrowserResultsFragment) {
      injectDataBrowserResultsFragment(dataBrowserResultsFragment);
    }

    @Override
    public void inject(DataBrowserResultsViewModel dataBrowserResultsViewModel) {
      injectDataBrowserResultsViewModel(dataBrowserResultsViewModel);
    }

    @Override
    public void inject(SavedQueryViewModel savedQueryViewModel) {
      injectSavedQueryViewModel(savedQueryViewModel);
    }

    @Override
    public void inject(RiskRatingsFragment riskRatingsFragment) {
      injectRiskRatingsFragment(riskRatingsFragment);
    }

    @Override
    public void inject(RiskRatingsViewModel riskRatingsViewModel) {
      injectRiskRatingsViewModel(riskRatingsViewModel);
    }

    @Override
    public void inject(PitchbookHomeViewModel pitchbookHomeViewModel) {
      injectPitchbookHomeViewModel(pitchbookHomeViewModel);
    }

    @Override
    public void inject(PitchbookElevatorPitchViewModel pitchbookElevatorPitchViewModel) {
      injectPitchbookElevatorPitchViewModel(pitchbookElevatorPitchViewModel);
    }

    @Override
    public void inject(PitchbookSearchViewModel pitchbookSearchViewModel) {
      injectPitchbookSearchViewModel(pitchbookSearchViewModel);
    }

    @Override
    public void inject(PitchcardViewModel pitchcardViewModel) {
      injectPitchcardViewModel(pitchcardViewModel);
    }

    @Override
    public void inject(VideoCellViewModel videoCellViewModel) {
      injectVideoCellViewModel(videoCellViewModel);
    }

    /**
     * The main activity receives both NavigationActivity fields plus a feedback provider. A call
     * with a MainConnectActivity typed variable picks this overload over the NavigationActivity
     * one.
     */
    @Override
    public void inject(MainConnectActivity mainConnectActivity) {
      injectMainConnectActivity(mainConnectActivity);
    }

    @Override
    public void inject(FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    @Override
    public void inject(ArticleImageCellViewModel articleImageCellViewModel) {
      injectArticleImageCellViewModel(articleImageCellViewModel);
    }

    @Override
    public void inject(ArticleVideoCellViewModel articleVideoCellViewModel) {
      injectArticleVideoCellViewModel(articleVideoCellViewModel);
    }

    @Override
    public void inject(AttachmentViewerViewModel attachmentViewerViewModel) {
      injectAttachmentViewerViewModel(attachmentViewerViewModel);
    }

    @Override
    public void inject(OpenInHelper openInHelper) {
      injectOpenInHelper(openInHelper);
    }

    @Override
    public void inject(SearchInteractor searchInteractor) {
      injectSearchInteractor(searchInteractor);
    }

    @Override
    public void inject(ImageViewerCellView imageViewerCellView) {
      injectImageViewerCellView(imageViewerCellView);
    }

    @Override
    public void inject(MyConnectCellViewModelDataSource dataSource) {
      injectMyConnectCellViewModelDataSource(dataSource);
    }

    @Override
    public void inject(RecentlyViewedViewModelDataSource dataSource) {
      injectRecentlyViewedViewModelDataSource(dataSource);
    }

    @Override
    public void inject(NotificationsViewModelDataSource dataSource) {
      injectNotificationsViewModelDataSource(dataSource);
    }

    @Override
    public void inject(HeadlineAnalysisCellViewModelDataSource dataSource) {
      injectHeadlineAnalysisCellViewModelDataSource(dataSource);
    }

    @Override
    public void inject(RiskSnapshotDialogViewModel riskSnapshotDialogViewModel) {
      injectRiskSnapshotDialogViewModel(riskSnapshotDialogViewModel);
    }

    @Override
    public void inject(RiskMapViewModel riskMapViewModel) {
      injectRiskMapViewModel(riskMapViewModel);
    }

    @Override
    public void inject(RiskProfileViewModel riskProfileViewModel) {
      injectRiskProfileViewModel(riskProfileViewModel);
    }

    @Override
    public void inject(NavigationActivity navigationActivity) {
      injectNavigationActivity(navigationActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(HeadlineAnalysisCellListViewModel headlineAnalysisCellListViewModel) {
      injectHeadlineAnalysisCellListViewModel(headlineAnalysisCellListViewModel);
    }

    @Override
    public void inject(ArticleCellListViewModel articleCellListViewModel) {
      injectArticleCellListViewModel(articleCellListViewModel);
    }

    @Override
    public void inject(ArticleViewerViewModel articleViewerViewModel) {
      injectArticleViewerViewModel(articleViewerViewModel);
    }

    @Override
    public void inject(AuthorViewerViewModel authorViewerViewModel) {
      injectAuthorViewerViewModel(authorViewerViewModel);
    }

    @Override
    public void inject(ArticleExternalDynamicObjectCellViewModel articleExternalDynamicObjectCellViewModel) {
      injectArticleExternalDynamicObjectCellViewModel(articleExternalDynamicObjectCellViewModel);
    }

    @Override
    public void inject(PitchcardFeedbackViewModel pitchcardFeedbackViewModel) {
      injectPitchcardFeedbackViewModel(pitchcardFeedbackViewModel);
    }

    @Override
    public void inject(FragmentWithTabsViewModel fragmentWithTabsViewModel) {
      injectFragmentWithTabsViewModel(fragmentWithTabsViewModel);
    }

    @Override
    public void inject(OpenToolEvent openToolEvent) {
      injectOpenToolEvent(openToolEvent);
    }

    @Override
    public void inject(VoiceReaderPollyViewModel voiceReaderPollyViewModel) {
      injectVoiceReaderPollyViewModel(voiceReaderPollyViewModel);
    }

    @Override
    public void inject(AdobeReaderHelper adobeReaderHelper) {
      injectAdobeReaderHelper(adobeReaderHelper);
    }

    @Override
    public void inject(LoggingInterceptor loggingInterceptor) {
      injectLoggingInterceptor(loggingInterceptor);
    }

    /**
     * Injects only the crash interactor. A subclass instance passed through a FragmentBase typed
     * reference lands here and gets no subclass fields.
     */
    @Override
    public void inject(FragmentBase fragmentBase) {
      injectFragmentBase(fragmentBase);
    }

    @Override
    public void inject(BaseSectorFragment baseSectorFragment) {
      injectBaseSectorFragment(baseSectorFragment);
    }

    @Override
    public void inject(CustomerCarePopup customerCarePopup) {
      injectCustomerCarePopup(customerCarePopup);
    }

    @Override
    public void inject(DarkmodeSwitchPopup darkmodeSwitchPopup) {
      injectDarkmodeSwitchPopup(darkmodeSwitchPopup);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(PitchcardEmailCellViewModel pitchcardEmailCellViewModel) {
      injectPitchcardEmailCellViewModel(pitchcardEmailCellViewModel);
    }

    @Override
    public void inject(TabLayoutFullWidth tabLayoutFullWidth) {
      injectTabLayoutFullWidth(tabLayoutFullWidth);
    }

    @Override
    public void inject(AttachmentItemAdapter attachmentItemAdapter) {
      injectAttachmentItemAdapter(attachmentItemAdapter);
    }

    @Override
    public void inject(AttachmentPanelItem attachmentPanelItem) {
      injectAttachmentPanelItem(attachmentPanelItem);
    }

    @Override
    public void inject(OnSwipeTouchListener onSwipeTouchListener) {
      injectOnSwipeTouchListener(onSwipeTouchListener);
    }

    @Override
    public void inject(LoadImageFromUrl loadImageFromUrl) {
      injectLoadImageFromUrl(loadImageFromUrl);
    }

    @Override
    public void inject(DateHelper dateHelper) {
      injectDateHelper(dateHelper);
    }

    @Override
    public void inject(BasicChartDialog basicChartDialog) {
      injectBasicChartDialog(basicChartDialog);
    }

    @Override
    public void inject(ChartDialog chartDialog) {
      injectChartDialog(chartDialog);
    }

    @Override
    public void inject(DataBrowserMonthlyListAdapter dataBrowserMonthlyListAdapter) {
      injectDataBrowserMonthlyListAdapter(dataBrowserMonthlyListAdapter);
    }

    /**
     * The parameter spelling is kept as it appears; only the SavedQueryResultsAdapter type matters
     * for overload selection.
     */
    @Override
    public void inject(SavedQueryResultsAdapter aavedQueryResultsAdapter) {
      injectSavedQueryResultsAdapter(aavedQueryResultsAdapter);
    }

    @Override
    public void inject(IntelligenceEventsHeaderHelper intelligenceEventsHeaderHelper) {
      injectIntelligenceEventsHeaderHelper(intelligenceEventsHeaderHelper);
    }

    @Override
    public void inject(RiskSnapshotDialog riskSnapshotDialog) {
      injectRiskSnapshotDialog(riskSnapshotDialog);
    }

    @Override
    public void inject(CellViewModel cellViewModel) {
      injectCellViewModel(cellViewModel);
    }

    @Override
    public void inject(VoiceReaderViewModel voiceReaderViewModel) {
      injectVoiceReaderViewModel(voiceReaderViewModel);
    }

    @Override
    public void inject(ImageViewer imageViewer) {
      injectImageViewer(imageViewer);
    }

    /**
     * Completes a CrashReportingInteractor built elsewhere by giving it the cached crash reporting
     * provider. This is the only place that provider is read.
     */
    @Override
    public void inject(CrashReportingInteractor crashReportingInteractor) {
      injectCrashReportingInteractor(crashReportingInteractor);
    }

    @Override
    public void inject(ArticleViewer articleViewer) {
      injectArticleViewer(articleViewer);
    }

    @Override
    public void inject(TableauViewModel tableauViewModel) {
      injectTableauViewModel(tableauViewModel);
    }

    @Override
    public void inject(TableauCellViewModel tableauCellViewModel) {
      injectTableauCellViewModel(tableauCellViewModel);
    }

    @Override
    public void inject(LastFolderMySavedHelper lastFolderMySavedHelper) {
      injectLastFolderMySavedHelper(lastFolderMySavedHelper);
    }

    @Override
    public void inject(FoldersInteractor foldersInteractor) {
      injectFoldersInteractor(foldersInteractor);
    }

    @Override
    public void inject(EmailSubscriptionsViewModel emailSubscriptionsViewModel) {
      injectEmailSubscriptionsViewModel(emailSubscriptionsViewModel);
    }

    @Override
    public void inject(MyEmailSubscriptionsViewModel myEmailSubscriptionsViewModel) {
      injectMyEmailSubscriptionsViewModel(myEmailSubscriptionsViewModel);
    }

    @Override
    public void inject(EmailSubscriptionsCellViewModel emailSubscriptionsCellViewModel) {
      injectEmailSubscriptionsCellViewModel(emailSubscriptionsCellViewModel);
    }

    @Override
    public void inject(MyEmailSubscriptionsCellViewModel myEmailSubscriptionsCellViewModel) {
      injectMyEmailSubscriptionsCellViewModel(myEmailSubscriptionsCellViewModel);
    }

    /**
     * This overload and the similar empty ones below do nothing. They exist so calls with these
     * types resolve and compile; the objects receive no fields from this component.
     */
    @Override
    public void inject(VideoPlayerViewModel videoPlayerViewModel) {
      // doesn't have injections
    }

    @Override
    public void inject(MapResearchAndAnalysisFiltersProvider mapResearchAndAnalysisFiltersProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(RiskMapEventsCellViewModelDataSource dataSource) {
      // doesn't have injections
    }

    @Override
    public void inject(RiskMapEventsProvider riskMapEventsProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(RiskProfileProvider riskProfileProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(DocumentHtmlContentProvider documentHtmlContentProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(DataBrowserInteractor dataBrowserInteractor) {
      // doesn't have injections
    }

    @Override
    public void inject(DataBrowserProvider databrowserProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(DataBrowserResultsSectionsAdapter dataBrowserResultsSectionsAdapter) {
      // doesn't have injections
    }

    @Override
    public void inject(DocumentListCellViewModelDataSource documentListCellViewModelDataSource) {
      // doesn't have injections
    }

    @Override
    public void inject(RiskRatingsProvider riskRatingsProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(MapFiltersProvider mapFiltersProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(AttachmentContentProvider attachmentContentProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(DocumentContainerProvider documentContainerProvider) {
      // doesn't have injections
    }

    /**
     * The parameter is named emailAlertProvider, but the type is HeadlineAnalysisProvider, and
     * nothing is injected.
     */
    @Override
    public void inject(HeadlineAnalysisProvider emailAlertProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(FeedbackProvider feedbackProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(IAnalystProvider analystProvider) {
      // doesn't have injections
    }

    /**
     * Returns its argument unchanged and injects nothing. A caller can use the return value
     * inline, but it is the very object passed in.
     */
    @Override
    public IMenuListProvider inject(IMenuListProvider menuProvider) {
      return menuProvider;
    }

    /**
     * Like the menu list overload, it returns the given resource provider untouched without
     * setting anything on it.
     */
    @Override
    public IResourceProvider inject(IResourceProvider resourceProvider) {
      return resourceProvider;
    }

    @Override
    public void inject(IEmailSubscriptionsProvider emailSubscriptionsProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(INotificationsProvider notificationsProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(IPitchbookProvider pitchbookProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(IRiskSelectCountriesProvider riskSelectCountriesProvider) {
      // doesn't have injections
    }

    @Override
    public void inject(IsChinaUserProvider isChinaUserProvider) {
      // doesn't have injections
    }

    /**
     * Exposes the cached CredentialsService. Repeated calls on the same component return the same
     * instance that the auth interceptors and injected screens hold.
     */
    @Override
    public CredentialsService getCredentialsService() {
      return credentialsServiceProvider.get();
    }

    /**
     * Not cached by this component: each call asks ProvidersModule for a login interactor again.
     * Only the module decides whether that is a fresh object.
     */
    @Override
    public ILoginInteractor getLoginInteractor() {
      return ProvidersModule_LoginInteractorFactory.loginInteractor(providersModule);
    }

    /**
     * Returns the memoized basic auth interceptor, the same instance already installed into the
     * OkHttpClient and attachment fetcher factories.
     */
    @Override
    public BasicAuthInterceptor getBasicAuthInterceptor() {
      return basicAuthInterceptorProvider.get();
    }

    /**
     * Returns the memoized OIDC interceptor, shared with the HTTP stacks wired in initialize.
     */
    @Override
    public OidcAuthInterceptor getOidcAuthInterceptor() {
      return oidcAuthInterceptorProvider.get();
    }

    /**
     * Sets the crash reporting interactor on a CredentialsService built elsewhere. The cached
     * credentials instance is made through its own factory with the crash interactor as input.
     */
    private CredentialsService injectCredentialsService(CredentialsService instance) {
      CredentialsService_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private UsageProvider injectUsageProvider(UsageProvider instance) {
      UsageProvider_MembersInjector.injectApiFetcher(instance, apiFetcherProvider.get());
      return instance;
    }

    private SendACopyViewModel injectSendACopyViewModel(SendACopyViewModel instance) {
      SendACopyViewModel_MembersInjector.injectApiFetcher(instance, apiFetcherProvider.get());
      return instance;
    }

    /**
     * Fills the CellViewModel base fields (date helper, crash interactor) first and then the web
     * view cell's own HTML content provider. Cell subclasses below follow the same
     * base-then-subclass order.
     */
    private ArticleWebViewCellViewModel injectArticleWebViewCellViewModel(ArticleWebViewCellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      ArticleWebViewCellViewModel_MembersInjector.injectDocumentHtmlContentProvider(instance, documentHtmlContentProvider());
      return instance;
    }

    /**
     * Gives LoginInteractor six collaborators, all shared instances except none: the semaphore,
     * ApiFetcher, proxy and token fetchers, CookieManager and CredentialsService. The cookie
     * manager is the same object the HTTP client factories received, so cookies it handles are the
     * ones those stacks were built with.
     */
    private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
      LoginInteractor_MembersInjector.injectRefreshTokenSemaphore(instance, getRefreshTokenSemaphoreProvider.get());
      LoginInteractor_MembersInjector.injectApiFetcher(instance, apiFetcherProvider.get());
      LoginInteractor_MembersInjector.injectConnectProxyFetcher(instance, connectProxyFetcherProvider.get());
      LoginInteractor_MembersInjector.injectTokenFetcher(instance, tokenFetcherProvider.get());
      LoginInteractor_MembersInjector.injectCookieManager(instance, cookiesManagerProvider.get());
      LoginInteractor_MembersInjector.injectCredentialsService(instance, credentialsServiceProvider.get());
      return instance;
    }

    private CustomerCareFlow injectCustomerCareFlow(CustomerCareFlow instance) {
      CustomerCareFlow_MembersInjector.injectFetcher(instance, apiFetcherProvider.get());
      return instance;
    }

    /**
     * Each injection asks for its own document container provider through the unscoped helper.
     */
    private ArticleCellViewModelDataSource injectArticleCellViewModelDataSource(ArticleCellViewModelDataSource instance) {
      ArticleCellViewModelDataSource_MembersInjector.injectDocumentContainerProvider(instance, documentContainerProvider());
      return instance;
    }

    /**
     * Sets seven fields. The login interactor and resource provider come straight from
     * ProvidersModule, the menu and feedback providers from unscoped helpers, and the credentials
     * service and both interactors from cached providers.
     */
    private MenuViewModel injectMenuViewModel(MenuViewModel instance) {
      MenuViewModel_MembersInjector.injectLoginInteractor(instance, ProvidersModule_LoginInteractorFactory.loginInteractor(providersModule));
      MenuViewModel_MembersInjector.injectMenuProvider(instance, iMenuListProvider());
      MenuViewModel_MembersInjector.injectFeedbackProvider(instance, feedbackProvider());
      MenuViewModel_MembersInjector.injectCredentialsService(instance, credentialsServiceProvider.get());
      MenuViewModel_MembersInjector.injectDataBrowserInteractor(instance, dataBrowserInteractorProvider.get());
      MenuViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      MenuViewModel_MembersInjector.injectResourceProvider(instance, ProvidersModule_ResourceProviderFactory.resourceProvider(providersModule));
      return instance;
    }

    private RiskToolSelectCountriesViewModel injectRiskToolSelectCountriesViewModel(RiskToolSelectCountriesViewModel instance) {
      RiskToolSelectCountriesViewModel_MembersInjector.injectRiskCountriesProvider(instance, iRiskSelectCountriesProvider());
      return instance;
    }

    /**
     * MenuFragment uses the FragmentBase injector, so a MenuFragment gets only the crash
     * interactor.
     */
    private MenuFragment injectMenuFragment(MenuFragment instance) {
      FragmentBase_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * The first five lines set the DocumentListViewModel base fields and the last two the
     * MyConnect-specific ones. iMyConnectInteracting() is called twice, once for the base
     * interactor field and once for the subclass field, so the two fields may hold different
     * interactor objects wrapping the same shared MyConnectProvider.
     */
    private MyConnectCellListViewModel injectMyConnectCellListViewModel(MyConnectCellListViewModel instance) {
      DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider());
      DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider());
      DocumentListViewModel_MembersInjector.injectInteractor(instance, iMyConnectInteracting());
      DocumentListViewModel_MembersInjector.injectMenuProvider(instance, iMenuListProvider());
      DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      MyConnectCellListViewModel_MembersInjector.injectMyConnectInteractor(instance, iMyConnectInteracting());
      MyConnectCellListViewModel_MembersInjector.injectMyConnectProvider(instance, myConnectProvider.get());
      return instance;
    }

    /**
     * Same five base fields as every document list view model, plus the cached
     * RecentlyViewedProvider.
     */
    private RecentlyViewedListViewModel injectRecentlyViewedListViewModel(RecentlyViewedListViewModel instance) {
      DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider());
      DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider());
      DocumentListViewModel_MembersInjector.injectInteractor(instance, iMyConnectInteracting());
      DocumentListViewModel_MembersInjector.injectMenuProvider(instance, iMenuListProvider());
      DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      RecentlyViewedListViewModel_MembersInjector.injectRecentlyViewedProvider(instance, recentlyViewedProvider.get());
      return instance;
    }

    /**
     * Base document list fields plus the cached NotificationsListProvider, which is the same
     * instance NotificationsViewModelDataSource receives.
     */
    private NotificationsListViewModel injectNotificationsListViewModel(NotificationsListViewModel instance) {
      DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider());
      DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider());
      DocumentListViewModel_MembersInjector.injectInteractor(instance, iMyConnectInteracting());
      DocumentListViewModel_MembersInjector.injectMenuProvider(instance, iMenuListProvider());
      DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      NotificationsListViewModel_MembersInjector.injectNotificationsListProvider(instance, notificationsListProvider.get());
      return instance;
    }

    /**
     * Base cell fields plus a MyConnect interactor and the shared RecentlyViewedProvider.
     */
    private ArticleHeaderCellViewModel injectArticleHeaderCellViewModel(ArticleHeaderCellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      ArticleHeaderCellViewModel_MembersInjector.injectInteractor(instance, iMyConnectInteracting());
      ArticleHeaderCellViewModel_MembersInjector.injectRecentlyViewedProvider(instance, recentlyViewedProvider.get());
      return instance;
    }

    /**
     * Base injection for a plain DocumentListViewModel. Subclass helpers repeat these five calls
     * before adding their own.
     */
    private DocumentListViewModel injectDocumentListViewModel(DocumentListViewModel instance) {
      DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider());
      DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider());
      DocumentListViewModel_MembersInjector.injectInteractor(instance, iMyConnectInteracting());
      DocumentListViewModel_MembersInjector.injectMenuProvider(instance, iMenuListProvider());
      DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      return instance;
    }

    /**
     * Base cell fields plus the shared image fetcher.
     */
    private ImageCellViewModel injectImageCellViewModel(ImageCellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      ImageCellViewModel_MembersInjector.injectImageFetcher(instance, imageFetcherProvider.get());
      return instance;
    }

    /**
     * The carousel cell uses ImageCellViewModel's injector, so it gets the same three fields as an
     * image cell.
     */
    private CarouselDocumentCellViewModel injectCarouselDocumentCellViewModel(CarouselDocumentCellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      ImageCellViewModel_MembersInjector.injectImageFetcher(instance, imageFetcherProvider.get());
      return instance;
    }

    /**
     * Only the data browser provider is set. dataBrowserFiltersViewModel() calls this right after
     * creating a new instance.
     */
    private DataBrowserFiltersViewModel injectDataBrowserFiltersViewModel(DataBrowserFiltersViewModel instance) {
      DataBrowserFiltersViewModel_MembersInjector.injectDataBrowserProvider(instance, dataBrowserProvider());
      return instance;
    }

    /**
     * The fragment gets the shared DataBrowserInteractor and a newly built, already injected
     * filters view model. The order of these lines is free, because none depends on another.
     */
    private DataBrowserFiltersFragment injectDataBrowserFiltersFragment(DataBrowserFiltersFragment instance) {
      FragmentBase_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      DataBrowserFiltersFragment_MembersInjector.injectDataBrowserInteractor(instance, dataBrowserInteractorProvider.get());
      DataBrowserFiltersFragment_MembersInjector.injectDataBrowserViewModel(instance, dataBrowserFiltersViewModel());
      return instance;
    }

    /**
     * Results fragment: crash interactor plus the shared data browser interactor, the same
     * instance as the filters fragment, so both fragments hold one interactor.
     */
    private DataBrowserResultsFragment injectDataBrowserResultsFragment(DataBrowserResultsFragment instance) {
      FragmentBase_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      DataBrowserResultsFragment_MembersInjector.injectDataBrowserInteractor(instance, dataBrowserInteractorProvider.get());
      return instance;
    }

    /**
     * Each results view model gets its own data browser provider request through the unscoped
     * helper.
     */
    private DataBrowserResultsViewModel injectDataBrowserResultsViewModel(DataBrowserResultsViewModel instance) {
      DataBrowserResultsViewModel_MembersInjector.injectDataBrowserProvider(instance, dataBrowserProvider());
      return instance;
    }

    private SavedQueryViewModel injectSavedQueryViewModel(SavedQueryViewModel instance) {
      SavedQueryViewModel_MembersInjector.injectDataBrowserProvider(instance, dataBrowserProvider());
      return instance;
    }

    /**
     * The risk ratings fragment gets only the base crash interactor.
     */
    private RiskRatingsFragment injectRiskRatingsFragment(RiskRatingsFragment instance) {
      FragmentBase_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private RiskRatingsViewModel injectRiskRatingsViewModel(RiskRatingsViewModel instance) {
      RiskRatingsViewModel_MembersInjector.injectProvider(instance, riskRatingsProvider());
      return instance;
    }

    /**
     * All four pitchbook view model helpers and the feedback helper request their own pitchbook
     * provider through iPitchbookProvider().
     */
    private PitchbookHomeViewModel injectPitchbookHomeViewModel(PitchbookHomeViewModel instance) {
      PitchbookHomeViewModel_MembersInjector.injectPitchbookProvider(instance, iPitchbookProvider());
      return instance;
    }

    private PitchbookElevatorPitchViewModel injectPitchbookElevatorPitchViewModel(PitchbookElevatorPitchViewModel instance) {
      PitchbookElevatorPitchViewModel_MembersInjector.injectPitchbookProvider(instance, iPitchbookProvider());
      return instance;
    }

    private PitchbookSearchViewModel injectPitchbookSearchViewModel(PitchbookSearchViewModel instance) {
      PitchbookSearchViewModel_MembersInjector.injectPitchbookProvider(instance, iPitchbookProvider());
      return instance;
    }

    private PitchcardViewModel injectPitchcardViewModel(PitchcardViewModel instance) {
      PitchcardViewModel_MembersInjector.injectPitchbookProvider(instance, iPitchbookProvider());
      return instance;
    }

    /**
     * Base cell fields plus the image fetcher, through the video cell's own injector.
     */
    private VideoCellViewModel injectVideoCellViewModel(VideoCellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      VideoCellViewModel_MembersInjector.injectImageFetcher(instance, imageFetcherProvider.get());
      return instance;
    }

    /**
     * MainConnectActivity gets NavigationActivity's two fields through that class's injector and
     * then its own feedback provider.
     */
    private MainConnectActivity injectMainConnectActivity(MainConnectActivity instance) {
      NavigationActivity_MembersInjector.injectCredentialsService(instance, credentialsServiceProvider.get());
      NavigationActivity_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      MainConnectActivity_MembersInjector.injectFeedbackProvider(instance, feedbackProvider());
      return instance;
    }

    /**
     * Base crash interactor plus a feedback provider from the unscoped helper.
     */
    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      FragmentBase_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      FeedbackFragment_MembersInjector.injectFeedbackProvider(instance, feedbackProvider());
      return instance;
    }

    private ArticleImageCellViewModel injectArticleImageCellViewModel(ArticleImageCellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      ArticleImageCellViewModel_MembersInjector.injectImageFetcher(instance, imageFetcherProvider.get());
      return instance;
    }

    private ArticleVideoCellViewModel injectArticleVideoCellViewModel(ArticleVideoCellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      ArticleVideoCellViewModel_MembersInjector.injectImageFetcher(instance, imageFetcherProvider.get());
      return instance;
    }

    /**
     * The attachment viewer reads through AttachmentContentProvider, which is backed by the
     * attachment fetcher and its auth interceptors.
     */
    private AttachmentViewerViewModel injectAttachmentViewerViewModel(AttachmentViewerViewModel instance) {
      AttachmentViewerViewModel_MembersInjector.injectAttachmentContentProvider(instance, attachmentContentProvider());
      AttachmentViewerViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * OpenInHelper's attachment provider also comes from the attachment fetcher stack.
     */
    private OpenInHelper injectOpenInHelper(OpenInHelper instance) {
      OpenInHelper_MembersInjector.injectAttachmentProvider(instance, attachmentContentProvider());
      return instance;
    }

    /**
     * SearchInteractor talks directly to the shared ApiFetcher, with no feature provider in
     * between.
     */
    private SearchInteractor injectSearchInteractor(SearchInteractor instance) {
      SearchInteractor_MembersInjector.injectFetcher(instance, apiFetcherProvider.get());
      return instance;
    }

    private ImageViewerCellView injectImageViewerCellView(ImageViewerCellView instance) {
      ImageViewerCellView_MembersInjector.injectImageFetching(instance, imageFetcherProvider.get());
      return instance;
    }

    /**
     * Combines the cached MyConnectProvider, SectionOpeningInteractor and LastFolderMySavedHelper,
     * all instances shared with other injections.
     */
    private MyConnectCellViewModelDataSource injectMyConnectCellViewModelDataSource(MyConnectCellViewModelDataSource instance) {
      MyConnectCellViewModelDataSource_MembersInjector.injectMyConnectProvider(instance, myConnectProvider.get());
      MyConnectCellViewModelDataSource_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      MyConnectCellViewModelDataSource_MembersInjector.injectLastFolderMySavedHelper(instance, lastFolderMySavedHelperProvider.get());
      return instance;
    }

    /**
     * Both fields are cached instances shared with the recently viewed list and header cell.
     */
    private RecentlyViewedViewModelDataSource injectRecentlyViewedViewModelDataSource(RecentlyViewedViewModelDataSource instance) {
      RecentlyViewedViewModelDataSource_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      RecentlyViewedViewModelDataSource_MembersInjector.injectRecentlyViewedProvider(instance, recentlyViewedProvider.get());
      return instance;
    }

    private NotificationsViewModelDataSource injectNotificationsViewModelDataSource(NotificationsViewModelDataSource instance) {
      NotificationsViewModelDataSource_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      NotificationsViewModelDataSource_MembersInjector.injectNotificationsListProvider(instance, notificationsListProvider.get());
      return instance;
    }

    /**
     * Each data source injection requests a headline analysis provider through the unscoped
     * helper.
     */
    private HeadlineAnalysisCellViewModelDataSource injectHeadlineAnalysisCellViewModelDataSource(HeadlineAnalysisCellViewModelDataSource instance) {
      HeadlineAnalysisCellViewModelDataSource_MembersInjector.injectHeadlineAnalysisProvider(instance, headlineAnalysisProvider());
      return instance;
    }

    private RiskSnapshotDialogViewModel injectRiskSnapshotDialogViewModel(RiskSnapshotDialogViewModel instance) {
      RiskSnapshotDialogViewModel_MembersInjector.injectRiskSnapshotProvider(instance, riskSnapshotProvider());
      return instance;
    }

    /**
     * Sets six fields. The risk events and research filter providers each request their own
     * document list provider, the China user and map filter providers wrap ApiFetcher, and the
     * image fetcher and crash interactor are shared.
     */
    private RiskMapViewModel injectRiskMapViewModel(RiskMapViewModel instance) {
      RiskMapViewModel_MembersInjector.injectRiskMapEventsProvider(instance, riskMapEventsProvider());
      RiskMapViewModel_MembersInjector.injectMapResearchAndAnalysisFiltersProvider(instance, mapResearchAndAnalysisFiltersProvider());
      RiskMapViewModel_MembersInjector.injectIsChinaUserProvider(instance, isChinaUserProvider());
      RiskMapViewModel_MembersInjector.injectMapFiltersProvider(instance, mapFiltersProvider());
      RiskMapViewModel_MembersInjector.injectImageFetcher(instance, imageFetcherProvider.get());
      RiskMapViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * The field set by injectViolenceScore receives a RiskProfileProvider built directly with its
     * constructor, not through the module.
     */
    private RiskProfileViewModel injectRiskProfileViewModel(RiskProfileViewModel instance) {
      RiskProfileViewModel_MembersInjector.injectViolenceScore(instance, riskProfileProvider());
      return instance;
    }

    /**
     * Plain navigation activity: credentials service and crash interactor only.
     */
    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      NavigationActivity_MembersInjector.injectCredentialsService(instance, credentialsServiceProvider.get());
      NavigationActivity_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * The login screen gets a notifications provider and a newly constructed LoginViewModel. Each
     * injection builds both anew.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectNotificationsProvider(instance, iNotificationsProvider());
      LoginActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      return instance;
    }

    /**
     * Base document list fields plus a headline analysis provider requested on this call.
     */
    private HeadlineAnalysisCellListViewModel injectHeadlineAnalysisCellListViewModel(HeadlineAnalysisCellListViewModel instance) {
      DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider());
      DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider());
      DocumentListViewModel_MembersInjector.injectInteractor(instance, iMyConnectInteracting());
      DocumentListViewModel_MembersInjector.injectMenuProvider(instance, iMenuListProvider());
      DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      HeadlineAnalysisCellListViewModel_MembersInjector.injectHeadlineAnalysisProvider(instance, headlineAnalysisProvider());
      return instance;
    }

    /**
     * Base document list fields plus a document container provider requested on this call.
     */
    private ArticleCellListViewModel injectArticleCellListViewModel(ArticleCellListViewModel instance) {
      DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider());
      DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider());
      DocumentListViewModel_MembersInjector.injectInteractor(instance, iMyConnectInteracting());
      DocumentListViewModel_MembersInjector.injectMenuProvider(instance, iMenuListProvider());
      DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
      ArticleCellListViewModel_MembersInjector.injectDocumentContainerProvider(instance, documentContainerProvider());
      return instance;
    }

    /**
     * Only the document container provider is set on the article viewer view model.
     */
    private ArticleViewerViewModel injectArticleViewerViewModel(ArticleViewerViewModel instance) {
      ArticleViewerViewModel_MembersInjector.injectDocumentContainerProvider(instance, documentContainerProvider());
      return instance;
    }

    /**
     * The author viewer gets an analyst provider, requested on this call, plus the shared crash
     * interactor.
     */
    private AuthorViewerViewModel injectAuthorViewerViewModel(AuthorViewerViewModel instance) {
      AuthorViewerViewModel_MembersInjector.injectAnalystProvider(instance, iAnalystProvider());
      AuthorViewerViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * Base cell fields plus an HTML content provider, the same kind the web view cell receives.
     */
    private ArticleExternalDynamicObjectCellViewModel injectArticleExternalDynamicObjectCellViewModel(ArticleExternalDynamicObjectCellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      ArticleExternalDynamicObjectCellViewModel_MembersInjector.injectDocumentHtmlContentProvider(instance, documentHtmlContentProvider());
      return instance;
    }

    private PitchcardFeedbackViewModel injectPitchcardFeedbackViewModel(PitchcardFeedbackViewModel instance) {
      PitchcardFeedbackViewModel_MembersInjector.injectPitchbookProvider(instance, iPitchbookProvider());
      return instance;
    }

    /**
     * The resource provider comes straight from ProvidersModule on each injection.
     */
    private FragmentWithTabsViewModel injectFragmentWithTabsViewModel(FragmentWithTabsViewModel instance) {
      FragmentWithTabsViewModel_MembersInjector.injectResourceProvider(instance, ProvidersModule_ResourceProviderFactory.resourceProvider(providersModule));
      return instance;
    }

    /**
     * Only the crash interactor is set on the usage event.
     */
    private OpenToolEvent injectOpenToolEvent(OpenToolEvent instance) {
      OpenToolEvent_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private VoiceReaderPollyViewModel injectVoiceReaderPollyViewModel(VoiceReaderPollyViewModel instance) {
      VoiceReaderPollyViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private AdobeReaderHelper injectAdobeReaderHelper(AdobeReaderHelper instance) {
      AdobeReaderHelper_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * The logging interceptor is completed here and not built by ApiFetcherModule's client factory
     * in this component, so it gets only the crash interactor.
     */
    private LoggingInterceptor injectLoggingInterceptor(LoggingInterceptor instance) {
      LoggingInterceptor_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * Same single field as the MenuFragment helper, through the FragmentBase injector.
     */
    private FragmentBase injectFragmentBase(FragmentBase instance) {
      FragmentBase_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private BaseSectorFragment injectBaseSectorFragment(BaseSectorFragment instance) {
      BaseSectorFragment_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private CustomerCarePopup injectCustomerCarePopup(CustomerCarePopup instance) {
      CustomerCarePopup_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private DarkmodeSwitchPopup injectDarkmodeSwitchPopup(DarkmodeSwitchPopup instance) {
      DarkmodeSwitchPopup_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * The email cell gets the attachment content provider and the crash interactor, like the
     * attachment viewer.
     */
    private PitchcardEmailCellViewModel injectPitchcardEmailCellViewModel(PitchcardEmailCellViewModel instance) {
      PitchcardEmailCellViewModel_MembersInjector.injectAttachmentContentProvider(instance, attachmentContentProvider());
      PitchcardEmailCellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private TabLayoutFullWidth injectTabLayoutFullWidth(TabLayoutFullWidth instance) {
      TabLayoutFullWidth_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * Many helpers from here on set just the crash interactor through each type's own injector.
     */
    private AttachmentItemAdapter injectAttachmentItemAdapter(AttachmentItemAdapter instance) {
      AttachmentItemAdapter_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private AttachmentPanelItem injectAttachmentPanelItem(AttachmentPanelItem instance) {
      AttachmentPanelItem_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private OnSwipeTouchListener injectOnSwipeTouchListener(OnSwipeTouchListener instance) {
      OnSwipeTouchListener_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private LoadImageFromUrl injectLoadImageFromUrl(LoadImageFromUrl instance) {
      LoadImageFromUrl_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * A DateHelper passed in for injection gets the crash interactor. That is separate from the
     * cached DateHelper the component builds through ProvidersModule, which is not passed through
     * this helper.
     */
    private DateHelper injectDateHelper(DateHelper instance) {
      DateHelper_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * ChartConfigurator is filled by SimpleChartConfigurator's injector, so its date helper field
     * is declared in that type. It gets the shared date helper.
     */
    private ChartConfigurator injectChartConfigurator(ChartConfigurator instance) {
      SimpleChartConfigurator_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      return instance;
    }

    /**
     * The dialog gets the shared date helper and a new chart configurator from
     * chartConfigurator().
     */
    private BasicChartDialog injectBasicChartDialog(BasicChartDialog instance) {
      BasicChartDialog_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      BasicChartDialog_MembersInjector.injectChartConfigurator(instance, chartConfigurator());
      return instance;
    }

    /**
     * ChartDialog reuses BasicChartDialog's injector and receives the same two fields.
     */
    private ChartDialog injectChartDialog(ChartDialog instance) {
      BasicChartDialog_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      BasicChartDialog_MembersInjector.injectChartConfigurator(instance, chartConfigurator());
      return instance;
    }

    /**
     * The monthly list adapter is filled through its base adapter's injector with the cached date
     * helper and the shared SimpleChartConfigurator.
     */
    private DataBrowserMonthlyListAdapter injectDataBrowserMonthlyListAdapter(DataBrowserMonthlyListAdapter instance) {
      DataBrowserBaseListAdapter_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      DataBrowserBaseListAdapter_MembersInjector.injectSimpleChartConfigurator(instance, simpleChartConfiguratorProvider.get());
      return instance;
    }

    /**
     * Same pair as the monthly adapter: the shared date helper and the cached
     * SimpleChartConfigurator.
     */
    private SavedQueryResultsAdapter injectSavedQueryResultsAdapter(SavedQueryResultsAdapter instance) {
      SavedQueryResultsAdapter_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      SavedQueryResultsAdapter_MembersInjector.injectSimpleChartConfigurator(instance, simpleChartConfiguratorProvider.get());
      return instance;
    }

    private IntelligenceEventsHeaderHelper injectIntelligenceEventsHeaderHelper(IntelligenceEventsHeaderHelper instance) {
      IntelligenceEventsHeaderHelper_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      return instance;
    }

    /**
     * Like the chart dialogs, it gets the shared date helper and its own new ChartConfigurator.
     */
    private RiskSnapshotDialog injectRiskSnapshotDialog(RiskSnapshotDialog instance) {
      RiskSnapshotDialog_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      RiskSnapshotDialog_MembersInjector.injectChartConfigurator(instance, chartConfigurator());
      return instance;
    }

    /**
     * The two base fields that every cell view model helper above sets first.
     */
    private CellViewModel injectCellViewModel(CellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private VoiceReaderViewModel injectVoiceReaderViewModel(VoiceReaderViewModel instance) {
      VoiceReaderViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    private ImageViewer injectImageViewer(ImageViewer instance) {
      ImageViewer_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * Reads crashReportingProvider, the last provider assigned in initialize. It is available by
     * the time any inject call can run.
     */
    private CrashReportingInteractor injectCrashReportingInteractor(CrashReportingInteractor instance) {
      CrashReportingInteractor_MembersInjector.injectCrashReportingProvider(instance, crashReportingProvider.get());
      return instance;
    }

    private ArticleViewer injectArticleViewer(ArticleViewer instance) {
      ArticleViewer_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      return instance;
    }

    /**
     * TableauViewModel receives only the shared credentials service.
     */
    private TableauViewModel injectTableauViewModel(TableauViewModel instance) {
      TableauViewModel_MembersInjector.injectCredentialsService(instance, credentialsServiceProvider.get());
      return instance;
    }

    /**
     * Sets the base cell fields, then the HTML content provider through InfogramCellViewModel's
     * injector, then the Tableau document container provider. A Tableau cell therefore carries
     * both the infogram and Tableau fields.
     */
    private TableauCellViewModel injectTableauCellViewModel(TableauCellViewModel instance) {
      CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
      CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
      InfogramCellViewModel_MembersInjector.injectDocumentHtmlContentProvider(instance, documentHtmlContentProvider());
      TableauCellViewModel_MembersInjector.injectDocumentContainerProvider(instance, documentContainerProvider());
      return instance;
    }

    /**
     * Completes a LastFolderMySavedHelper passed in by a caller with the shared credentials
     * service. The cached helper instance is built through its own factory from the same provider.
     */
    private LastFolderMySavedHelper injectLastFolderMySavedHelper(LastFolderMySavedHelper instance) {
      LastFolderMySavedHelper_MembersInjector.injectCredentialsService(instance, credentialsServiceProvider.get());
      return instance;
    }

    /**
     * FoldersInteractor receives the cached LastFolderMySavedHelper, the same one MyConnect data
     * sources use.
     */
    private FoldersInteractor injectFoldersInteractor(FoldersInteractor instance) {
      FoldersInteractor_MembersInjector.injectLastFolderMySavedHelper(instance, lastFolderMySavedHelperProvider.get());
      return instance;
    }

    /**
     * All four email subscription helpers request their own provider through
     * iEmailSubscriptionsProvider(), each backed by the shared ApiFetcher.
     */
    private EmailSubscriptionsViewModel injectEmailSubscriptionsViewModel(EmailSubscriptionsViewModel instance) {
      EmailSubscriptionsViewModel_MembersInjector.injectEmailSubscriptionsProvider(instance, iEmailSubscriptionsProvider());
      return instance;
    }

    private MyEmailSubscriptionsViewModel injectMyEmailSubscriptionsViewModel(MyEmailSubscriptionsViewModel instance) {
      MyEmailSubscriptionsViewModel_MembersInjector.injectEmailSubscriptionsProvider(instance, iEmailSubscriptionsProvider());
      return instance;
    }

    private EmailSubscriptionsCellViewModel injectEmailSubscriptionsCellViewModel(EmailSubscriptionsCellViewModel instance) {
      EmailSubscriptionsCellViewModel_MembersInjector.injectEmailSubscriptionsProvider(instance, iEmailSubscriptionsProvider());
      return instance;
    }

    /**
     * The last email helper, for the "my" subscription cells, follows the same pattern and sets
     * only the email subscriptions provider.
     */
    private MyEmailSubscriptionsCellViewModel injectMyEmailSubscriptionsCellViewModel(MyEmailSubscriptionsCellViewModel instance) {
      MyEmailSubscriptionsCellViewModel_MembersInjector.injectEmailSubscriptionsProvider(instance, iEmailSubscriptionsProvider());
      return instance;
    }
  }
}
