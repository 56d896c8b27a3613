package com.tormerio.connect.connect.services

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.activities.article.OpenArticle
import com.tormerio.connect.connect.activities.login.LoginActivity
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J33: e-mail-alert, universal and mailed links open their article (or the sign-in first); a push message posts a notification that opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FirebaseMessagingStandIn::class], instrumentedPackages = ["com.google.firebase.messaging"])
class LinksAndNotificationsTest {
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<ConnectApp>()
    private val alert = "https://connect.tormerio.com/EmailAlerts/OpenDocument?docId=52011&source=RPS"

    @Before fun start() { server = SignedIn.startStandIns() }
    @After fun stop() = server.stop()

    /**
     * Reads the header title of cell 0, taking the first element of the pair that
     * OpenArticle.cellAt returns as the cell's view.
     */
    private fun title(viewer: ArticleViewer) =
        OpenArticle.cellAt(viewer, 0).first.findViewById<TextView>(R.id.article_viewer_title_in_header).text

    @Test
    fun `a link before sign-in opens the sign-in with the link`() {
        // Not signed in yet, so the main screen must finish itself at once rather than show
        // anything.
        val main = Robolectric.buildActivity(MainConnectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(alert))).setup().get()
        assertTrue(main.isFinishing)
        // Drains the queue of started activities until it is empty and keeps the last one, so the
        // sign-in screen must be the final activity started; last() throws if none was started.
        val login = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(alert.lowercase(), login.getStringExtra("EmailAlert"))
    }

    @Test
    fun `signed in, the token is sent, and an e-mail-alert link and a push notification open the article`() {
        val signedIn = SignedIn.signIn()
        // The token reaches the server in the background after sign-in, so this polls until the
        // server holds one for the user analyst.
        assertTrue("the notification token was not sent", SignedIn.waitUntil { server.state.notificationTokens["analyst"] != null })
        assertEquals(FirebaseMessagingStandIn.token, server.state.notificationTokens["analyst"]!!.token)

        // Copies the signed-in intent and adds the alert link as its data.
        Robolectric.buildActivity(MainConnectActivity::class.java, Intent(signedIn).setData(Uri.parse(alert))).setup()
        val fromLink = shadowOf(app).nextStartedActivity
        assertEquals(ArticleViewer::class.java.name, fromLink.component!!.className)
        assertEquals("Oil market outlook: OPEC+ holds the line", title(OpenArticle.show(fromLink).get()))

        // The links the app mails (send a copy, e-mail alerts) reach it through its manifest, one after another.
        for ((link, article) in listOf("http://localhost:8089/web/SharingRoutine/OpenDocument?docid=52004&source=RPS" to "Gas storage ahead of winter",
                "http://localhost:8089/web/EmailAlerts/OpenDocument?docId=52011&source=RPS" to "Oil market outlook: OPEC+ holds the line")) {
            // The browsable category makes resolution go through the manifest's intent filters, as
            // a link tapped in a browser or mail app would.
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            val found = app.packageManager.resolveActivity(view, 0)
            assertEquals(link, MainConnectActivity::class.java.name, found?.activityInfo?.name)
            // setClassName makes the intent explicit for the activity that resolution found.
            Robolectric.buildActivity(MainConnectActivity::class.java, view.setClassName(app, found!!.activityInfo.name)).setup()
            assertEquals(article, title(OpenArticle.show(shadowOf(app).nextStartedActivity).get()))
        }

        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // A data message as the messaging service delivers it.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // A from of /topics/... makes this a topic message; the assertions below tie message
            // to the notification text and docid to the article that opens.
            putString("from", "/topics/connect"); putString("title", "Gas storage ahead of winter")
            putString("message", "New research in Energy"); putString("source", "RPS"); putString("docid", "52004")
        }))
        // The posted notification is looked up under id 0.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertNotNull("no notification posted", notification)
        assertEquals("New research in Energy", shadowOf(notification).contentText)
        // savedIntent is the intent that the notification's PendingIntent would start on a tap.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ArticleViewer::class.java.name, tap.component!!.className)
        assertEquals("Gas storage ahead of winter", title(OpenArticle.show(tap).get()))
    }
}
