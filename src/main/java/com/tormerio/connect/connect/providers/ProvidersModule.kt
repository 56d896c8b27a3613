/*
 * Tells Dagger how to build the app's data providers, interactors and helpers, mostly by passing
 * the injected ApiFetcher to each provider's constructor. Methods without @Singleton hand out a
 * new object on every injection, while the @Singleton ones are built once and shared within the
 * component that owns the singleton scope. Several methods bind an interface type to a concrete
 * class, so consumers depend only on the interface. Some providers are built from others declared
 * here, and Dagger resolves those inputs first through the matching method in this module.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.activities.map.MapResearchAndAnalysisFiltersProvider
import com.tormerio.connect.connect.activities.map.RiskMapEventsProvider
import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.DocumentHtmlContentProvider
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserProvider
import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskRatingsProvider
import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskSnapshotProvider
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.helpers.INotificationHelper
import com.tormerio.connect.connect.helpers.NotificationHelper
import com.tormerio.connect.connect.interactors.AppResourceLoginErrorMessageProvider
import com.tormerio.connect.connect.interactors.ErrorMessageProvider
import com.tormerio.connect.connect.interactors.ILoginInteractor
import com.tormerio.connect.connect.interactors.LoginInteractor
import com.tormerio.connect.connect.interactors.crashReporting.CrashReportingInteractor
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.map.MapFiltersProvider
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import com.tormerio.connect.connect.network.retrofit.AttachmentFetcher
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider
import com.tormerio.connect.connect.providers.DocumentListProviders.HeadlineAnalysisProvider
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting
import com.tormerio.connect.connect.providers.DocumentListProviders.MyConnectProvider
import com.tormerio.connect.connect.providers.DocumentListProviders.NotificationsListProvider
import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider
import com.tormerio.connect.connect.providers.crashReporting.CrashReportingProvider
import com.tormerio.connect.connect.providers.crashReporting.ICrashReportingProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ProvidersModule {

    @Provides
    fun documentHtmlContentProvider(apiFetcher: ApiFetcher): DocumentHtmlContentProvider {
        return DocumentHtmlContentProvider(apiFetcher)
    }

    /**
     * Unscoped, so each injection point, including the two map providers further down, receives a
     * separate DocumentListProvider.
     */
    @Provides
    fun documentListProvider(apiFetcher: ApiFetcher): DocumentListProvider {
        return DocumentListProvider(apiFetcher)
    }

    @Provides
    fun savedSearchListProvider(apiFetcher: ApiFetcher): SavedSearchListProvider {
        return SavedSearchListProvider(apiFetcher)
    }

    /**
     * Scoped once per component, so every consumer of MyConnectProvider sees the same object and
     * whatever state it holds.
     */
    @Provides
    @Singleton
    fun myConnectProvider(apiFetcher: ApiFetcher): MyConnectProvider {
        return MyConnectProvider(apiFetcher)
    }

    /**
     * Exposes the singleton MyConnectProvider under its IMyConnectInteracting interface without
     * building a new object, so both types resolve to the same instance.
     */
    @Provides
    fun myConnectInteractor(connectProvider: MyConnectProvider): IMyConnectInteracting {
        return connectProvider
    }

    /**
     * Singleton with no constructor input; all injections share one RecentlyViewedProvider.
     */
    @Provides
    @Singleton
    fun recentlyViewedProvider(): RecentlyViewedProvider {
        return RecentlyViewedProvider()
    }

    /**
     * Singleton, so one NotificationsListProvider is shared by every injection point.
     */
    @Provides
    @Singleton
    fun notificationsListProvider(apiFetcher: ApiFetcher): NotificationsListProvider {
        return NotificationsListProvider(apiFetcher)
    }

    @Provides
    fun headlineAnalysisProvider(apiFetcher: ApiFetcher): HeadlineAnalysisProvider {
        return HeadlineAnalysisProvider(apiFetcher)
    }

    @Provides
    fun documentContainerProvider(apiFetcher: ApiFetcher): DocumentContainerProvider {
        return DocumentContainerProvider(apiFetcher)
    }

    @Provides
    fun menuListProvider(apiFetcher: ApiFetcher): IMenuListProvider {
        return MenuListProvider(apiFetcher)
    }

    @Provides
    fun riskSelectCountriesProvide(apiFetcher: ApiFetcher): IRiskSelectCountriesProvider {
        return RiskSelectCountriesProvider(apiFetcher)
    }

    @Provides
    fun dataBrowserProvider(apiFetcher: ApiFetcher): DataBrowserProvider {
        return DataBrowserProvider(apiFetcher)
    }

    /**
     * Takes no dependencies; a fresh LoginInteractor is built for each injection.
     */
    @Provides
    fun loginInteractor(): ILoginInteractor {
        return LoginInteractor()
    }

    /**
     * Binds the ErrorMessageProvider type to the implementation backed by app resources.
     */
    @Provides
    fun errorMessageProvider(): ErrorMessageProvider {
        return AppResourceLoginErrorMessageProvider()
    }

    /**
     * The only provider in this module that is fed by AttachmentFetcher instead of ApiFetcher.
     */
    @Provides
    fun attachmentContentProvider(attachmentFetcher: AttachmentFetcher): AttachmentContentProvider {
        return AttachmentContentProvider(attachmentFetcher)
    }

    @Provides
    fun riskRatingsProvider(apiFetcher: ApiFetcher): RiskRatingsProvider {
        return RiskRatingsProvider(apiFetcher)
    }

    @Provides
    fun riskSnapshotProvider(apiFetcher: ApiFetcher): RiskSnapshotProvider {
        return RiskSnapshotProvider(apiFetcher)
    }

    /**
     * Dagger first calls documentListProvider above to get the dependency, so this wraps its own
     * new DocumentListProvider rather than one shared with other consumers.
     */
    @Provides
    fun riskMapEventsProvider(documentListProvider: DocumentListProvider): RiskMapEventsProvider {
        return RiskMapEventsProvider(documentListProvider)
    }

    @Provides
    fun mapResearchAndAnalysisFiltersProvider(
        documentListProvider: DocumentListProvider
    ): MapResearchAndAnalysisFiltersProvider {
        return MapResearchAndAnalysisFiltersProvider(documentListProvider)
    }

    @Provides
    fun isChinaUserProvider(apiFetcher: ApiFetcher): IsChinaUserProvider {
        return IsChinaUserProvider(apiFetcher)
    }

    @Provides
    fun pitchbookProvider(apiFetcher: ApiFetcher): IPitchbookProvider {
        return PitchbookProvider(apiFetcher)
    }

    @Provides
    fun analystProvider(apiFetcher: ApiFetcher): IAnalystProvider {
        return AnalystProvider(apiFetcher)
    }

    /**
     * The helper comes from notificationHelper below, which is unscoped, so every
     * NotificationsProvider gets its own NotificationHelper.
     */
    @Provides
    fun notificationsProvider(
        apiFetcher: ApiFetcher,
        notificationHelper: INotificationHelper
    ): INotificationsProvider {
        return NotificationsProvider(apiFetcher, notificationHelper)
    }

    @Provides
    fun notificationHelper(): INotificationHelper {
        return NotificationHelper()
    }

    @Provides
    fun feedbackProvider(apiFetcher: ApiFetcher): FeedbackProvider {
        return FeedbackProvider(apiFetcher)
    }

    /**
     * Unscoped, but ResourceProvider has no fields, so separate instances all behave alike.
     */
    @Provides
    fun resourceProvider(): IResourceProvider {
        return ResourceProvider()
    }

    @Provides
    fun mapFiltersProvider(apiFetcher: ApiFetcher): MapFiltersProvider {
        return MapFiltersProvider(apiFetcher)
    }

    @Provides
    fun emailSubscriptionsProvider(apiFetcher: ApiFetcher): IEmailSubscriptionsProvider {
        return EmailSubscriptionsProvider(apiFetcher)
    }

    /**
     * The crash reporting interactor and provider are separate singleton bindings; neither is
     * built from the other.
     */
    @Provides
    @Singleton
    fun crashReportingInteractor(): ICrashReportingInteractor {
        return CrashReportingInteractor()
    }

    @Provides
    @Singleton
    fun crashReportingProvider(): ICrashReportingProvider {
        return CrashReportingProvider()
    }

    /**
     * Singleton, so one DateHelper is shared across the component.
     */
    @Provides
    @Singleton
    fun dateHelper(): DateHelper {
        return DateHelper()
    }
}
