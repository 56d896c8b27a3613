/*
 * Declares the Dagger component that builds one object graph from five modules and fills in the
 * @Inject members of objects created outside Dagger, such as activities, fragments, view models,
 * adapters, providers and helpers. Dagger generates the implementation at compile time. Code
 * creates that implementation, then passes each new object to the inject overload for its type
 * before reading any injected member. Scoped bindings are cached per component instance, so
 * everything injected through the same instance shares those objects. The members at the end hand
 * out a few graph objects directly: the credentials service, the login interactor and two auth
 * interceptors.
 */
package com.tormerio.connect.connect.global

import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.activities.NavigationActivity
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.activities.article.ArticleViewerViewModel
import com.tormerio.connect.connect.activities.article.AttachmentViewerViewModel
import com.tormerio.connect.connect.activities.article.AuthorViewerViewModel
import com.tormerio.connect.connect.activities.article.TableauViewModel
import com.tormerio.connect.connect.activities.article.VideoPlayerViewModel
import com.tormerio.connect.connect.activities.imageViewer.ImageViewer
import com.tormerio.connect.connect.activities.login.LoginActivity
import com.tormerio.connect.connect.activities.map.MapResearchAndAnalysisFiltersProvider
import com.tormerio.connect.connect.activities.map.RiskMapEventsCellViewModelDataSource
import com.tormerio.connect.connect.activities.map.RiskMapEventsProvider
import com.tormerio.connect.connect.activities.map.RiskProfileProvider
import com.tormerio.connect.connect.fragments.BaseSectorFragment
import com.tormerio.connect.connect.fragments.CustomerCarePopup
import com.tormerio.connect.connect.fragments.DarkmodeSwitchPopup
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.MenuFragment
import com.tormerio.connect.connect.fragments.article_viewer.ArticleCellListViewModel
import com.tormerio.connect.connect.fragments.article_viewer.ArticleCellViewModelDataSource
import com.tormerio.connect.connect.fragments.article_viewer.SendACopyViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.ArticleExternalDynamicObjectCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.TableauCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.ArticleHeaderCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.image.ArticleImageCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.video.ArticleVideoCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.ArticleWebViewCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.DocumentHtmlContentProvider
import com.tormerio.connect.connect.fragments.customer_care.CustomerCareFlow
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserFiltersFragment
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserFiltersViewModel
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserInteractor
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserProvider
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserResultsFragment
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserResultsViewModel
import com.tormerio.connect.connect.fragments.databrowser.adapters.DataBrowserMonthlyListAdapter
import com.tormerio.connect.connect.fragments.databrowser.adapters.DataBrowserResultsSectionsAdapter
import com.tormerio.connect.connect.fragments.document_list.DocumentListCellViewModelDataSource
import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel
import com.tormerio.connect.connect.fragments.document_list.FoldersInteractor
import com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis.HeadlineAnalysisCellListViewModel
import com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis.HeadlineAnalysisCellViewModelDataSource
import com.tormerio.connect.connect.fragments.document_list.MyConnectCellListViewModel
import com.tormerio.connect.connect.fragments.document_list.MyConnectCellViewModelDataSource
import com.tormerio.connect.connect.fragments.document_list.NotificationsListViewModel
import com.tormerio.connect.connect.fragments.document_list.NotificationsViewModelDataSource
import com.tormerio.connect.connect.fragments.document_list.RecentlyViewedListViewModel
import com.tormerio.connect.connect.fragments.document_list.RecentlyViewedViewModelDataSource
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentItemAdapter
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentPanelItem
import com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell.CarouselDocumentCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.ImageCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.image_cell.VideoCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell.IntelligenceEventsHeaderHelper
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsCellViewModel
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsViewModel
import com.tormerio.connect.connect.fragments.email_subscriptions.MyEmailSubscriptionsCellViewModel
import com.tormerio.connect.connect.fragments.email_subscriptions.MyEmailSubscriptionsViewModel
import com.tormerio.connect.connect.fragments.feedback.FeedbackFragment
import com.tormerio.connect.connect.fragments.fragment_with_tabs.FragmentWithTabsViewModel
import com.tormerio.connect.connect.fragments.image_viewer.cells.ImageViewerCellView
import com.tormerio.connect.connect.fragments.menu_page.MenuViewModel
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookElevatorPitchViewModel
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookHomeViewModel
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardFeedbackViewModel
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardViewModel
import com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell.PitchcardEmailCellViewModel
import com.tormerio.connect.connect.fragments.pitchbook.search.PitchbookSearchViewModel
import com.tormerio.connect.connect.fragments.risk_tool.RiskRatingsFragment
import com.tormerio.connect.connect.fragments.risk_tool.RiskSnapshotDialog
import com.tormerio.connect.connect.fragments.risk_tool.TabLayoutFullWidth
import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskRatingsProvider
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskMapViewModel
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskProfileViewModel
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskRatingsViewModel
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskSnapshotDialogViewModel
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskToolSelectCountriesViewModel
import com.tormerio.connect.connect.fragments.saved_query.SavedQueryResultsAdapter
import com.tormerio.connect.connect.fragments.saved_query.SavedQueryViewModel
import com.tormerio.connect.connect.fragments.search.SearchFragment
import com.tormerio.connect.connect.fragments.search.SearchInteractor
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderPollyViewModel
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderViewModel
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.helpers.LastFolderMySavedHelper
import com.tormerio.connect.connect.helpers.LoadImageFromUrl
import com.tormerio.connect.connect.helpers.OnSwipeTouchListener
import com.tormerio.connect.connect.helpers.chart.BasicChartDialog
import com.tormerio.connect.connect.helpers.chart.ChartDialog
import com.tormerio.connect.connect.helpers.openIn.AdobeReaderHelper
import com.tormerio.connect.connect.helpers.openIn.OpenInHelper
import com.tormerio.connect.connect.interactors.ILoginInteractor
import com.tormerio.connect.connect.interactors.LoginInteractor
import com.tormerio.connect.connect.interactors.crashReporting.CrashReportingInteractor
import com.tormerio.connect.connect.map.MapFiltersProvider
import com.tormerio.connect.connect.network.providers.ApiFetcherModule
import com.tormerio.connect.connect.network.providers.ApiFetcherScope
import com.tormerio.connect.connect.network.providers.AttachmentFetcherModule
import com.tormerio.connect.connect.network.providers.BasicAuthInterceptor
import com.tormerio.connect.connect.network.providers.ConnectProxyFetcherModule
import com.tormerio.connect.connect.network.providers.LoggingInterceptor
import com.tormerio.connect.connect.network.providers.OidcAuthInterceptor
import com.tormerio.connect.connect.network.providers.TokenFetcherModule
import com.tormerio.connect.connect.providers.AttachmentContentProvider
import com.tormerio.connect.connect.providers.DocumentContainerProvider
import com.tormerio.connect.connect.providers.DocumentListProviders.HeadlineAnalysisProvider
import com.tormerio.connect.connect.providers.FeedbackProvider
import com.tormerio.connect.connect.providers.IAnalystProvider
import com.tormerio.connect.connect.providers.IEmailSubscriptionsProvider
import com.tormerio.connect.connect.providers.IMenuListProvider
import com.tormerio.connect.connect.providers.INotificationsProvider
import com.tormerio.connect.connect.providers.IPitchbookProvider
import com.tormerio.connect.connect.providers.IResourceProvider
import com.tormerio.connect.connect.providers.IRiskSelectCountriesProvider
import com.tormerio.connect.connect.providers.IsChinaUserProvider
import com.tormerio.connect.connect.providers.ProvidersModule
import com.tormerio.connect.connect.providers.UsageProvider
import com.tormerio.connect.connect.usage.events.OpenToolEvent

import dagger.Component

import javax.inject.Singleton

/**
 * The component carries two scope annotations. A binding marked with either scope is created once
 * per component instance and reused on every later request. Unscoped bindings are created again
 * each time they are requested. A scoped binding whose scope is not listed here makes Dagger
 * reject this component at compile time.
 */
@ApiFetcherScope
@Singleton
@Component(
    modules = [
        ApiFetcherModule::class,
        ProvidersModule::class,
        ConnectProxyFetcherModule::class,
        TokenFetcherModule::class,
        AttachmentFetcherModule::class]
)

interface ConnectComponent {

    /**
     * These two overloads return their argument, so a call can be chained or assigned in one
     * expression. Dagger returns the same instance it was given, not a new one.
     */
    fun inject(menuProvider: IMenuListProvider):IMenuListProvider
    fun inject(resourceProvider: IResourceProvider): IResourceProvider
    fun inject(mainConnectActivity: MainConnectActivity)
    fun inject(navigationActivity: NavigationActivity)
    /**
     * The screen and its view model each have their own overload. Injecting one does not inject
     * the other, so each must be passed here separately.
     */
    fun inject(articleViewer: ArticleViewer)
    fun inject(articleViewerViewModel: ArticleViewerViewModel)
    fun inject(attachmentViewerViewModel: AttachmentViewerViewModel)
    fun inject(authorViewerViewModel: AuthorViewerViewModel)
    fun inject(tableauViewModel: TableauViewModel)
    fun inject(videoPlayerViewModel: VideoPlayerViewModel)
    fun inject(imageViewer: ImageViewer)
    fun inject(loginActivity: LoginActivity)
    fun inject(mapResearchAndAnalysisFiltersProvider: MapResearchAndAnalysisFiltersProvider)
    /**
     * Parameter names have no effect on overload choice or on what Dagger injects. Only the
     * parameter type matters, so the repeated name dataSource causes no clash.
     */
    fun inject(dataSource: RiskMapEventsCellViewModelDataSource)
    fun inject(riskMapEventsProvider: RiskMapEventsProvider)
    fun inject(riskProfileProvider: RiskProfileProvider)
    fun inject(baseSectorFragment: BaseSectorFragment)
    fun inject(customerCarePopup: CustomerCarePopup)
    fun inject(darkmodeSwitchPopup: DarkmodeSwitchPopup)
    /**
     * This overload handles code that holds a fragment typed as the base class. Fields declared
     * only in a subclass stay unset when injection goes through here, unless that subclass is
     * passed to its own overload.
     */
    fun inject(fragmentBase: FragmentBase)
    fun inject(menuFragment: MenuFragment)
    fun inject(articleCellListViewModel: ArticleCellListViewModel)
    fun inject(articleCellViewModelDataSource: ArticleCellViewModelDataSource)
    fun inject(sendACopyViewModel: SendACopyViewModel)
    fun inject(articleExternalDynamicObjectCellViewModel: ArticleExternalDynamicObjectCellViewModel)
    fun inject(tableauCellViewModel: TableauCellViewModel)
    fun inject(articleHeaderCellViewModel: ArticleHeaderCellViewModel)
    fun inject(articleImageCellViewModel: ArticleImageCellViewModel)
    fun inject(articleVideoCellViewModel: ArticleVideoCellViewModel)
    fun inject(articleWebViewCellViewModel: ArticleWebViewCellViewModel)
    fun inject(documentHtmlContentProvider: DocumentHtmlContentProvider)
    fun inject(customerCareFlow: CustomerCareFlow)
    fun inject(dataBrowserFiltersFragment: DataBrowserFiltersFragment)
    fun inject(dataBrowserFiltersViewModel: DataBrowserFiltersViewModel)
    fun inject(dataBrowserInteractor: DataBrowserInteractor)
    fun inject(databrowserProvider: DataBrowserProvider)
    fun inject(dataBrowserResultsFragment: DataBrowserResultsFragment)
    fun inject(dataBrowserResultsViewModel: DataBrowserResultsViewModel)
    fun inject(dataBrowserMonthlyListAdapter: DataBrowserMonthlyListAdapter)
    fun inject(dataBrowserResultsSectionsAdapter: DataBrowserResultsSectionsAdapter)
    fun inject(documentListCellViewModelDataSource: DocumentListCellViewModelDataSource)
    fun inject(documentListViewModel: DocumentListViewModel)
    fun inject(foldersInteractor: FoldersInteractor)
    fun inject(headlineAnalysisCellListViewModel: HeadlineAnalysisCellListViewModel)
    fun inject(dataSource: HeadlineAnalysisCellViewModelDataSource)
    fun inject(myConnectListViewModel: MyConnectCellListViewModel)
    fun inject(dataSource: MyConnectCellViewModelDataSource)
    fun inject(notificationListViewModel: NotificationsListViewModel)
    fun inject(dataSource: NotificationsViewModelDataSource)
    fun inject(recentlyViewedListViewModel: RecentlyViewedListViewModel)
    fun inject(dataSource: RecentlyViewedViewModelDataSource)
    fun inject(cellViewModel: CellViewModel)
    fun inject(attachmentItemAdapter: AttachmentItemAdapter)
    fun inject(attachmentPanelItem: AttachmentPanelItem)
    fun inject(carouselDocumentCellViewModel: CarouselDocumentCellViewModel)
    fun inject(imageCellViewModel: ImageCellViewModel)
    fun inject(videoCellViewModel: VideoCellViewModel)
    fun inject(intelligenceEventsHeaderHelper: IntelligenceEventsHeaderHelper)
    fun inject(emailSubscriptionsCellViewModel: EmailSubscriptionsCellViewModel)
    fun inject(emailSubscriptionsViewModel: EmailSubscriptionsViewModel)
    fun inject(myEmailSubscriptionsCellViewModel: MyEmailSubscriptionsCellViewModel)
    fun inject(myEmailSubscriptionsViewModel: MyEmailSubscriptionsViewModel)
    fun inject(feedbackFragment: FeedbackFragment)
    fun inject(fragmentWithTabsViewModel: FragmentWithTabsViewModel)
    fun inject(imageViewerCellView: ImageViewerCellView)
    fun inject(menuViewModel: MenuViewModel)
    fun inject(pitchbookElevatorPitchViewModel: PitchbookElevatorPitchViewModel)
    fun inject(pitchbookHomeViewModel: PitchbookHomeViewModel)
    fun inject(pitchcardFeedbackViewModel: PitchcardFeedbackViewModel)
    fun inject(pitchcardViewModel: PitchcardViewModel)
    fun inject(pitchcardEmailCellViewModel: PitchcardEmailCellViewModel)
    fun inject(pitchbookSearchViewModel: PitchbookSearchViewModel)
    fun inject(riskRatingsFragment: RiskRatingsFragment)
    fun inject(riskSnapshotDialog: RiskSnapshotDialog)
    fun inject(tabLayoutFullWidth: TabLayoutFullWidth)
    fun inject(riskRatingsProvider: RiskRatingsProvider)
    fun inject(riskMapViewModel: RiskMapViewModel)
    fun inject(riskProfileViewModel: RiskProfileViewModel) {}
    fun inject(riskRatingsViewModel: RiskRatingsViewModel)
    fun inject(riskSnapshotDialogViewModel: RiskSnapshotDialogViewModel)
    fun inject(riskToolSelectCountriesViewModel: RiskToolSelectCountriesViewModel)
    fun inject(aavedQueryResultsAdapter: SavedQueryResultsAdapter)
    fun inject(savedQueryViewModel: SavedQueryViewModel)
    fun inject(searchFragment: SearchFragment)
    fun inject(searchInteractor: SearchInteractor)
    /**
     * This inject overload and the credentialsService provision below work independently. The
     * first fills the fields of an instance the caller already created. The second asks the graph
     * for an instance, which is shared only if its binding is scoped.
     */
    fun inject(credentialsService: CredentialsService)
    fun inject(voiceReaderPollyViewModel: VoiceReaderPollyViewModel)
    fun inject(voiceReaderViewModel: VoiceReaderViewModel)
    fun inject(dateHelper: DateHelper)
    fun inject(lastFolderMySavedHelper: LastFolderMySavedHelper)
    fun inject(loadImageFromUrl: LoadImageFromUrl)
    fun inject(onSwipeTouchListener: OnSwipeTouchListener)
    fun inject(basicChartDialog: BasicChartDialog)
    fun inject(chartDialog: ChartDialog)
    fun inject(adobeReaderHelper:AdobeReaderHelper)
    fun inject(openInHelper: OpenInHelper)
    /**
     * This overload injects the concrete interactor's fields. The loginInteractor property below,
     * typed as the interface, must instead be bound by one of the listed modules, because Dagger
     * cannot construct an interface.
     */
    fun inject(loginInteractor: LoginInteractor)
    fun inject(crashReportingInteractor: CrashReportingInteractor)
    fun inject(mapFiltersProvider: MapFiltersProvider)
    /**
     * An interceptor injected here receives its fields only after this call. It has to be injected
     * before any request that relies on those fields passes through it.
     */
    fun inject(loggingInterceptor: LoggingInterceptor)
    fun inject(attachmentContentProvider: AttachmentContentProvider)
    fun inject(documentContainerProvider: DocumentContainerProvider)
    fun inject(emailAlertProvider: HeadlineAnalysisProvider)
    fun inject(feedbackProvider: FeedbackProvider)
    /**
     * The parameter type here is an interface, so the injected members are only those Dagger finds
     * on that declared type. Implementing classes do not get their own fields injected through
     * this overload.
     */
    fun inject(analystProvider: IAnalystProvider)
    fun inject(emailSubscriptionsProvider: IEmailSubscriptionsProvider)
    fun inject(notificationsProvider: INotificationsProvider)
    fun inject(pitchbookProvider: IPitchbookProvider)
    fun inject(riskSelectCountriesProvider: IRiskSelectCountriesProvider)
    fun inject(isChinaUserProvider: IsChinaUserProvider)
    fun inject(usageProvider: UsageProvider)
    /**
     * An event object passed here receives its dependencies in the same way as the UI classes
     * above. It must be injected before any code reads its injected fields.
     */
    fun inject(openToolEvent: OpenToolEvent)

    /**
     * The provision members below are read-only entry points. Dagger implements each one by
     * resolving the type from the modules. Each read returns the cached object when the binding is
     * scoped, and a new one otherwise.
     */
    val credentialsService: CredentialsService
    val loginInteractor: ILoginInteractor
    /**
     * The basic-auth and OIDC interceptors are exposed separately, so a caller can fetch whichever
     * one it needs without being injected.
     */
    val basicAuthInterceptor: BasicAuthInterceptor
    /**
     * This getter is equivalent to a val: both compile to a no-argument getter, and Dagger
     * implements them the same way.
     */
    fun getOidcAuthInterceptor(): OidcAuthInterceptor
}
