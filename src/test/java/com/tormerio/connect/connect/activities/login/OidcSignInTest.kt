/*
 * Runs an OIDC sign-in through AppAuth with every hop driven by hand. LoginActivity starts
 * AuthorizationManagementActivity for a result, and that activity starts a browser intent. browse
 * then plays the browser against the server's authorize page, and RedirectUriReceiverActivity
 * passes the redirect back to the management activity, whose result goes to LoginActivity. Next
 * the test empties the server's sessions and expires its access tokens, then builds a main screen
 * to check that a refresh-token grant gives a new access token and a new Bearer sign-in. setUp
 * calls trustInThisJvm before starting the server and installing the browser.
 */
package com.tormerio.connect.connect.activities.login

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.AuthType
import com.tormerio.connect.stubs.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J3: an e-mail address signs in through AppAuth and the sign-in stand-in; a 401 refreshes the token. */
@RunWith(RobolectricTestRunner::class)
class OidcSignInTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        StandInServer.trustInThisJvm()
        server = SignedIn.startStandIns()
        installBrowser()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** AppAuth opens the sign-in page in a browser: the device has one. */
    private fun installBrowser() {
        // Registers a package whose activity takes VIEW intents in the DEFAULT and BROWSABLE
        // categories for http and https, so an https intent resolves to it.
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = "org.example.browser"
            versionName = "1.0"
            signatures = arrayOf(Signature("0102"))
        })
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** The browser's part: shows the authorize page, posts the user's form, answers the redirect. */
    private fun browse(authorizeUrl: String, password: String): String {
        // A GET of the authorize page first, which must answer 200.
        val page = URL(authorizeUrl).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        val form = Uri.parse(authorizeUrl).let { uri ->
            uri.queryParameterNames.associateWith { uri.getQueryParameter(it)!! } +
                mapOf("username" to uri.getQueryParameter("login_hint")!!, "password" to password)
        }.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        // Posted to the URL without its query. Redirects are not followed, so the 302 and its
        // Location header can be read directly.
        val post = URL(authorizeUrl.substringBefore("?")).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(302, post.responseCode)
        return post.getHeaderField("Location")
    }

    @Test
    fun `an e-mail address signs in through the browser, and a 401 later refreshes the token`() {
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        login.findViewById<EditText>(R.id.username_edit_text).setText("analyst@example.com")
        login.findViewById<Button>(R.id.login_action).performClick()
        // The sign-in starts AppAuth for a result, so the wait is on the for-result queue.
        SignedIn.waitUntil { shadowOf(login).peekNextStartedActivityForResult() != null }

        // AppAuth's activity opens the authorize url in the browser.
        val forResult = shadowOf(login).nextStartedActivityForResult
        // Pops the plain started-activity queue too, so the later wait on peekNextStartedActivity
        // matches only the main screen's start.
        shadowOf(login).nextStartedActivity
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, forResult.intent).setup()
        val browserIntent = shadowOf(management.get()).nextStartedActivity
        // The browser intent must point at the server's authorize path.
        assertTrue(browserIntent.data.toString().startsWith("https://localhost:8443/sam/authorize"))
        val redirect = browse(browserIntent.data.toString(), "Analyst-2024")
        // The Location must start with the app's redirect URL, which is what routes it to
        // RedirectUriReceiverActivity.
        assertTrue(redirect.startsWith(login.getString(R.string.redirect_url)))

        // The redirect reaches AppAuth's receiver, which hands it to the waiting activity.
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create().get()
        // Gives the receiver's intent to the management activity as a new intent; pausing and
        // resuming it makes it set its result, which is read from its shadow below.
        management.newIntent(shadowOf(receiver).nextStartedActivity).pause().resume()
        val result = shadowOf(management.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Delivers that result to LoginActivity against the original for-result intent, as a real
        // return would.
        shadowOf(login).receiveResult(forResult.intent, result.resultCode, result.resultIntent)

        SignedIn.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainConnectActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val signIn = server.receivedAt("/api/v40/Authorization").last()
        assertEquals("POST", signIn.method)
        // The backend sign-in must use the OIDC access token as a Bearer header.
        assertTrue(signIn.header("Authorization")!!.startsWith("Bearer "))
        val credentials = DaggerContainer.connectComponent.credentialsService
        assertEquals(AuthType.Oidc, credentials.getAuthType())
        // Kept to compare with the token held after the refresh.
        val firstToken = credentials.token!!.accessToken

        // The session runs out: the next call answers 401, the app refreshes its token and signs in again.
        server.state.sessions.clear()
        server.state.expireAccessTokens()
        // A fresh main screen makes the backend calls that now meet the expired session.
        Robolectric.buildActivity(MainConnectActivity::class.java).setup()
        // Done once a second sign-in has arrived and the server holds a session again.
        SignedIn.waitUntil { server.receivedAt("/api/v40/Authorization").size > 1 && server.state.sessions.isNotEmpty() }
        // A refresh is a request to the token endpoint whose form body has
        // grant_type=refresh_token.
        val refreshes = server.receivedAt("/sam/access_token").filter { "grant_type=refresh_token" in it.body }
        assertTrue(refreshes.isNotEmpty())
        assertNotNull(credentials.token)
        assertTrue(credentials.token!!.accessToken != firstToken)
        assertEquals("Bearer", server.receivedAt("/api/v40/Authorization").last().header("Authorization")!!.substringBefore(" "))
    }
}
