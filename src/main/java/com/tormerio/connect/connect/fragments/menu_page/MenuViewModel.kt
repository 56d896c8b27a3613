/*
 * Loads the menu and the feedback survey and routes taps on menu elements. Results go out through
 * VariableWithoutInit holders that the view observes. Dagger fills the injected fields in init,
 * and loadData then starts two independent callback requests. The menu request splits the list
 * into document and tool lists and caches the whole list in the companion. onClick matches the
 * element id first, for the risk tool or the risk map, and only then the type. It reports usage
 * and then either publishes a fragment or starts an activity. logout clears the login, reports it
 * and signals loggedOut.
 */
package com.tormerio.connect.connect.fragments.menu_page

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.ActivityNavigator

import com.tormerio.connect.connect.activities.map.RiskMapActivity
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserInteractor
import com.tormerio.connect.connect.fragments.risk_tool.RiskToolSelectCountriesFragment
import com.tormerio.connect.connect.global.CredentialsService
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.ILoginInteractor
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.feedback.FeedbackSurveyModel
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.FeedbackProvider
import com.tormerio.connect.connect.providers.IMenuListProvider
import com.tormerio.connect.connect.providers.IResourceProvider
import com.tormerio.connect.connect.usage.UsageReporter
import com.tormerio.connect.connect.usage.events.LoginEvent
import com.tormerio.connect.connect.usage.events.OpenSectionEvent
import com.tormerio.connect.connect.usage.events.OpenTermsOfUseEvent
import com.tormerio.connect.connect.usage.events.OpenThirdPartyLibrariesEvent
import com.tormerio.connect.connect.usage.events.OpenToolEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class MenuViewModel : ViewModel(), AppScreenUsageSending {

    /**
     * These companion values are shared by every instance. menuList keeps the last successfully
     * loaded full list after this view model is gone.
     */
    companion object {
        var documentsType = "Documents"

        var toolsType = "Tools"

        var menuList: List<MenuElement> = emptyList()
    }

    /**
     * Reset to false each time a new fragment is published, so the consumer can mark the pending
     * navigation as handled and not repeat it.
     */
    var fragmentAlreadyNavigated = false

    @Inject
    lateinit var menuProvider: IMenuListProvider

    @Inject
    lateinit var credentialsService: CredentialsService

    @Inject
    lateinit var resourceProvider: IResourceProvider

    @Inject
    lateinit var sectionOpeningInteractor: SectionOpeningInteractor

    @Inject
    lateinit var dataBrowserInteractor: DataBrowserInteractor

    @Inject
    lateinit var loginInteractor: ILoginInteractor

    @Inject
    lateinit var feedbackProvider: FeedbackProvider

    init {
        // Runs before the holder properties below are created, and fills every lateinit injected
        // field before any method can use it.
        DaggerContainer.connectComponent.inject(this)
    }

    var isLoading = VariableWithoutInit<Boolean>()
    var isFeedbackAvailable = VariableWithoutInit<Boolean>()
    var errorType = VariableWithoutInit<ErrorType>()
    var menuItems = VariableWithoutInit<List<MenuElement>>()
    var toolsItems = VariableWithoutInit<List<MenuElement>>()
    var fragmentToNavigateTo = VariableWithoutInit<Fragment>()

    lateinit var feedbackSurveyModel: FeedbackSurveyModel

    var username = ""

    val loggedOut: PublishSubject<Unit> = PublishSubject.create()

    val appInfo = "Connect. Version 4.0.5"

    override var usageScreenId: UsageScreenId = UsageScreenId.Menu

    fun loadData() {
        // Only the menu request clears isLoading, on success or error. The feedback request never
        // changes it.
        isLoading.value = true
        username = credentialsService.login
        menuProvider.getMenu(callbackError = {
            errorType.value = it
            isLoading.value = false
        }) {
            // The split lists are published before loading ends and before the companion cache is
            // updated.
            handleCompleteItems(it)
            isLoading.value = false
            menuList = it
        }

        // isFeedbackAvailable becomes true only when the survey has both questions and a title.
        // feedbackSurveyModel is assigned only in that case, so reading it before such a response
        // throws UninitializedPropertyAccessException.
        feedbackProvider.getFeedback(callbackError = {
            isFeedbackAvailable.value = false
        }, callback = {
            if (!it.feedbackSurveyQuestions.isNullOrEmpty() && !it.title.isNullOrEmpty()) {
                feedbackSurveyModel = it
                isFeedbackAvailable.value = true
            } else
                isFeedbackAvailable.value = false
        })
    }

    /**
     * The steps run in order: end the session, report logout and reset the usage user id, then
     * notify subscribers.
     */
    fun logout() {
        loginInteractor.logout()
        sendLogoutUsage()
        loggedOut.onNext(Unit)
    }

    /**
     * Id checks win over type, so the risk tool and risk map open even when their type would match
     * a branch below. Documents are matched against resourceProvider.documents, but tools against
     * the companion toolsType.
     */
    fun onClick(menuElement: MenuElement, context: Context) {
        if (menuElement.id == resourceProvider.riskToolId) {
            sendToolUsage(menuElement)
            val fragment = RiskToolSelectCountriesFragment().also { it.menuElement = menuElement }
            fragmentAlreadyNavigated = false
            fragmentToNavigateTo.value = fragment
        } else if (menuElement.id == resourceProvider.riskMapToolId) {
            sendToolUsage(menuElement)
            // Starts RiskMapActivity directly, so fragmentToNavigateTo and
            // fragmentAlreadyNavigated stay as they were.
            val navigator = ActivityNavigator(context)
            navigator.navigate(navigator.createDestination().setIntent(Intent(context, RiskMapActivity::class.java)),
                    null, null, null)
        } else
            when (menuElement.type) {
                resourceProvider.documents -> {
                    // Usage is reported even when a missing id or workbenchId stops navigation
                    // below.
                    sendOpenSectionUsage(menuElement)
                    if (menuElement.id != null && menuElement.workbenchId != null) {
                        val fragment = sectionOpeningInteractor.getFragmentToOpen(menuElement)
                        fragmentAlreadyNavigated = false
                        fragmentToNavigateTo.value = fragment
                    }
                }
                toolsType -> {
                    sendDataBrowserToolUsage(menuElement)
                    val fragment = dataBrowserInteractor.getFragmentToOpen(menuElement = menuElement)
                    fragmentAlreadyNavigated = false
                    fragmentToNavigateTo.value = fragment
                }
            }
    }

    /**
     * Example: types Documents, Tools, Other give one menu item and one tool item, and the Other
     * element is dropped. Matching uses the mutable companion strings.
     */
    private fun handleCompleteItems(items: ArrayList<MenuElement>) {
        // An empty response still publishes two empty lists, so observers are told the load
        // finished.
        if (items.isEmpty()) {
            menuItems.value = ArrayList()
            toolsItems.value = ArrayList()
            return
        }
        val tmpMenuItems = ArrayList<MenuElement>()
        val tmpToolsItems = ArrayList<MenuElement>()

        items.forEach {
            when (it.type) {
                documentsType -> tmpMenuItems.add(it)
                toolsType -> tmpToolsItems.add(it)
            }
        }

        // toList publishes copies, so the working lists are never exposed.
        menuItems.value = tmpMenuItems.toList()
        toolsItems.value = tmpToolsItems.toList()
    }

    private fun sendLogoutUsage() {
        LoginEvent()
                .withEventName(eventName = LoginEvent.EventName.Logout.value)
                .report()
        UsageReporter.resetUserId()
    }

    /**
     * Uses the plain tool name, unlike sendDataBrowserToolUsage, which is used for type-matched
     * tools.
     */
    fun sendToolUsage(menuElement: MenuElement) {
        OpenToolEvent()
                .withToolName(menuElement.title)
                .withScreen(OpenToolEvent.ScreenType.Menu)
                .report()
    }

    fun sendDataBrowserToolUsage(menuElement: MenuElement) {
        OpenToolEvent()
                .withDataBrowserToolName(menuElement.title)
                .withScreen(OpenToolEvent.ScreenType.Menu)
                .report()
    }

    fun sendOpenSectionUsage(menuElement: MenuElement) {
        val data = OpenSectionEvent.Data(OpenSectionEvent.ScreenType.Menu, menuElement)
        OpenSectionEvent(data).report()
    }

    /**
     * Uses the fixed Menu screen value, not the overridable usageScreenId.
     */
    fun sendTermsOfUseUsage() {
        OpenTermsOfUseEvent()
                .withScreen(UsageScreenId.Menu.value)
                .report()
    }

    fun sendThirdPartyLibrariesUsage() {
        OpenThirdPartyLibrariesEvent()
                .withScreen(UsageScreenId.Menu.value)
                .report()
    }
}
