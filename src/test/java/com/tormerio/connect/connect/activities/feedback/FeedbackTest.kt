/*
 * Runs the feedback survey end to end against the StandInServer started before each test. The main
 * screen's start fetches the survey, the home tab shows the popup, and closing the popup makes the
 * server record the user in feedbackDisabledFor. The menu button then starts FeedbackActivity. The
 * form is built twice from the same launch intent, so the second instance must bring back the
 * draft the first one wrote. popupAfterStart is called once per main screen built, with the number
 * of survey requests that screen should have raised so far. Teardown clears
 * MenuFragment.isTapDelay, which lives on the class rather than on an instance.
 */
package com.tormerio.connect.connect.activities.feedback

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.fragments.MenuFragment
import com.tormerio.connect.connect.fragments.MenuTest
import com.tormerio.connect.connect.fragments.feedback.FeedbackPopupFragment
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J18: the survey popup after start, "no thanks", the form with its draft in Room, sending the answers. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var server: StandInServer
    /**
     * Path of the start-time survey request; popupAfterStart counts requests to it to know that
     * the check has been answered.
     */
    private val surveyIfEnabled = "/api/v40/Feedback/GetFeedbackSurveyIfEnabled"

    @Before fun startServer() { server = SignedIn.startStandIns() }
    @After fun stopServer() {
        server.stop()
        MenuFragment.isTapDelay = false
    }

    @Test
    fun `the popup is offered, no thanks disables it, the form keeps a draft and sends the answers`() {
        val activity = SignedIn.mainScreen().get()
        // The second argument is the least number of survey requests the server must have seen: 1
        // after this first start, 2 after the second main screen at the end.
        assertTrue("survey offered on the home page", popupAfterStart(activity, 1))
        val popup = activity.supportFragmentManager.findFragmentById(R.id.feedback_container) as FeedbackPopupFragment
        // The close button is the "no thanks" path, and the wait only passes once the server state
        // lists the user name "analyst".
        SignedIn.tap(popup.requireView().findViewById(R.id.close_button))
        assertTrue(SignedIn.waitUntil { "analyst" in server.state.feedbackDisabledFor })

        // The survey stays reachable from the menu: answer the first question and leave.
        val menu = MenuTest.openMenu(activity)
        val button = menu.requireView().findViewById<View>(R.id.menu_feedback_button)
        // The menu's feedback button is tapped only once it is visible, and pauseBetweenTaps comes
        // first because this tap follows the tap that opened the menu.
        SignedIn.waitUntil { button.visibility == View.VISIBLE }
        MenuTest.pauseBetweenTaps()
        SignedIn.tap(button)
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        SignedIn.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The menu starts the form through the application context, so the intent is popped from
        // the application's shadow and kept for both form instances.
        val intent: Intent = shadowOf(app).nextStartedActivity
        var form = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup()
        assertEquals("How useful is the app for your work?", text(form.get(), R.id.questionText))
        // Index 1 on the first question becomes "Useful" in the JSON checked below, and index 2 on
        // the second question becomes "Hard".
        choose(form.get(), 1)
        SignedIn.tap(form.get().findViewById(R.id.nextButton))
        assertEquals("How easy is it to find content?", text(form.get(), R.id.questionText))
        // Destroying the form before building it again means the later checked answer can only
        // come from the saved draft, not from live view state.
        form.pause().stop().destroy()

        // Opened again, the draft answer is back; finish and send.
        Thread.sleep(300)
        form = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup()
        // The rebuilt form opens on the first question with index 1 checked; next moves to the
        // second question, and the final next sends the answers.
        assertTrue(SignedIn.waitUntil { answers(form.get()).getOrNull(1)?.isChecked == true })
        SignedIn.tap(form.get().findViewById(R.id.nextButton))
        choose(form.get(), 2)
        SignedIn.tap(form.get().findViewById(R.id.nextButton))
        assertTrue(SignedIn.waitUntil { server.state.feedbackResponses.isNotEmpty() })
        // One entry per question, in question order, each holding the question title and the
        // chosen answer's text, under survey Id 7.
        assertEquals("""{"Id":7,"MobileSelectedAnswerModel":[""" +
            """{"QuestionTitle":"How useful is the app for your work?","SelectedAnswer":"Useful"},""" +
            """{"QuestionTitle":"How easy is it to find content?","SelectedAnswer":"Hard"}]}""",
            server.state.feedbackResponses.single().answer.toString())
        // The request body carries the JSON as a form field named Model.
        assertTrue(server.receivedAt("/api/v40/Feedback/SendFeedbackResponse").single().body.startsWith("Model={"))
        assertTrue(SignedIn.waitUntil { form.get().findViewById<View>(R.id.thankYouView).visibility == View.VISIBLE })

        // At the next start the survey is not offered again.
        val next = SignedIn.mainScreen().get()
        // A second start must raise a second survey request, and the popup must stay hidden
        // because this user turned the survey off.
        assertFalse(popupAfterStart(next, 2))
    }

    /** Lets the survey request of the start run, then taps the home tab; answers whether the popup shows. */
    private fun popupAfterStart(activity: MainConnectActivity, requests: Int): Boolean {
        // Moves the main looper's clock 1.6 seconds so that delayed start work runs. The waitUntil
        // with a condition that is never true only waits out its limit of 500, giving the answer
        // time to be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        SignedIn.waitUntil { server.receivedAt(surveyIfEnabled).size >= requests }
        SignedIn.waitUntil(500) { false }
        SignedIn.tap(activity.findViewById(R.id.navigation_home))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Both conditions must hold: a visible container holding any other fragment counts as no
        // popup.
        return activity.findViewById<View>(R.id.feedback_container).visibility == View.VISIBLE &&
            activity.supportFragmentManager.findFragmentById(R.id.feedback_container) is FeedbackPopupFragment
    }

    private fun text(activity: FeedbackActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Lists the group's children in view order; each child is cast to RadioButton.
     */
    private fun answers(activity: FeedbackActivity): List<RadioButton> {
        val group = activity.findViewById<RadioGroup>(R.id.radioGroup)
        return (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
    }
    /**
     * The answers fill in after the question text, so this waits for more than index children; if
     * they never arrive, the indexed access throws IndexOutOfBoundsException.
     */
    private fun choose(activity: FeedbackActivity, index: Int) {
        SignedIn.waitUntil { answers(activity).size > index }
        SignedIn.tap(answers(activity)[index])
    }
}
