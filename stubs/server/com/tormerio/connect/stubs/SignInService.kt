// Stand-in for the app's OpenID Connect sign-in service under https://localhost:8443/sam/ (tests
// and local runs only): authorize, access_token, userinfo and the two end-session (logout) urls.
package com.tormerio.connect.stubs

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** HS256 JSON Web Tokens signed with a key made at start. */
object Jwt {
    /**
     * The signing key is random and made anew at each start, so only verify() in this process can
     * check these tokens. OpenID Connect instead keys HS256 ID tokens with the client secret,
     * which lets a client check them itself.
     */
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    fun sign(claims: JsonObject): String {
        val head = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = encoder.encodeToString(claims.toString().toByteArray())
        return "$head.$body.${signature("$head.$body")}"
    }

    /** The claims of a token this server signed, or null. */
    fun verify(token: String?): JsonObject? {
        val parts = token?.split(".") ?: return null
        if (parts.size != 3 || signature("${parts[0]}.${parts[1]}") != parts[2]) return null
        return StandInData.gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), JsonObject::class.java)
    }

    private fun signature(input: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return encoder.encodeToString(mac.doFinal(input.toByteArray()))
    }
}

fun newToken(): String = ByteArray(24).also { SecureRandom().nextBytes(it) }
    .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

class SignInService(private val server: StandInServer) {
    private val data get() = server.data
    private val state get() = server.state

    fun register() {
        server.route("*", "/sam/authorize", ::authorize)
        server.route("POST", "/sam/access_token", ::accessToken)
        server.route("*", "/sam/userinfo", ::userInfo)
        server.route("GET", "/sam/logout-ms") { endSession(it, "logout-ms") }
        server.route("GET", "/sam/logout-sso") { endSession(it, "logout-sso") }
    }

    /** GET shows the sign-in form; POST with username and password redirects with a new code. */
    private fun authorize(call: Call): Answer {
        val params = call.query + call.form
        val client = data.client(params["client_id"]) ?: return Answer.status(400, "unknown client_id")
        val redirectUri = params["redirect_uri"]
        if (redirectUri == null || redirectUri !in client.redirectUris) return Answer.status(400, "redirect_uri not registered")
        val state = params["state"]
        fun back(query: String) = Answer.redirect(redirectUri + (if ('?' in redirectUri) "&" else "?") + query +
            (state?.let { "&state=" + encode(it) } ?: ""))
        if (params["response_type"] != "code") return back("error=unsupported_response_type")
        val user = data.user(params["username"])
        if (call.method != "POST" || user == null || user.password != params["password"]) {
            return Answer.html(signInForm(params, call.method == "POST"))
        }
        val code = newToken()
        this.state.codes[code] = AuthCode(user, client.clientId, redirectUri, params["nonce"],
            params["code_challenge"], params["code_challenge_method"], System.currentTimeMillis() + 600_000)
        return back("code=" + encode(code))
    }

    private fun signInForm(params: Map<String, String>, failed: Boolean): String {
        fun esc(s: String) = s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
        val hidden = params.filterKeys { it != "username" && it != "password" }
            .entries.joinToString("") { "<input type=\"hidden\" name=\"${esc(it.key)}\" value=\"${esc(it.value)}\">" }
        val error = if (failed) "<p id=\"error\">Wrong user name or password</p>" else ""
        return "<html><body><h1>Sign in</h1>$error<form method=\"post\" action=\"authorize\">$hidden" +
            "<input name=\"username\" value=\"${esc(params["username"] ?: params["login_hint"] ?: "")}\">" +
            "<input name=\"password\" type=\"password\"><button type=\"submit\">Sign in</button></form></body></html>"
    }

    private fun accessToken(call: Call): Answer {
        // client_secret_post (form fields) or client_secret_basic (Authorization header).
        val basic = call.header("Authorization")?.takeIf { it.startsWith("Basic ") }
            ?.let { String(Base64.getDecoder().decode(it.removePrefix("Basic ").trim())) }
        val clientId = call.form["client_id"] ?: basic?.substringBefore(":")
        val secret = call.form["client_secret"] ?: basic?.substringAfter(":", "")
        val client = data.client(clientId)?.takeIf { it.clientSecret == secret }
            ?: return oauthError(401, "invalid_client")
        return when (call.form["grant_type"]) {
            "authorization_code" -> {
                val code = state.codes.remove(call.form["code"] ?: "")
                if (code == null || code.clientId != client.clientId || code.expiresAt < System.currentTimeMillis() ||
                    (call.form["redirect_uri"] != null && call.form["redirect_uri"] != code.redirectUri) ||
                    !pkceMatches(code, call.form["code_verifier"])) {
                    oauthError(400, "invalid_grant")
                } else tokens(call, code.user, client, code.nonce)
            }
            "refresh_token" -> {
                val grant = state.grantsByRefreshToken[call.form["refresh_token"] ?: ""]
                if (grant == null || grant.clientId != client.clientId) oauthError(400, "invalid_grant")
                else {
                    // The refresh token is used up; the new answer carries a new one.
                    state.grantsByRefreshToken.remove(grant.refreshToken)
                    state.grantsByAccessToken.remove(grant.accessToken)
                    tokens(call, grant.user, client, null)
                }
            }
            else -> oauthError(400, "unsupported_grant_type")
        }
    }

    private fun pkceMatches(code: AuthCode, verifier: String?): Boolean {
        val challenge = code.codeChallenge ?: return true
        verifier ?: return false
        // Any code_challenge_method other than S256 is compared as plain here. Real PKCE servers
        // turn down an unknown method when the code is asked for.
        val expected = if (code.codeChallengeMethod == "S256") Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())) else verifier
        return expected == challenge
    }

    private fun tokens(call: Call, user: User, client: Client, nonce: String?): Answer {
        val seconds = data.accessTokenSeconds
        val grant = Grant(user, client.clientId, newToken(), newToken(), System.currentTimeMillis() + seconds * 1000)
        state.grantsByAccessToken[grant.accessToken] = grant
        state.grantsByRefreshToken[grant.refreshToken] = grant
        val now = System.currentTimeMillis() / 1000
        val claims = JsonObject().apply {
            addProperty("iss", issuer(call))
            addProperty("sub", user.userName)
            addProperty("aud", client.clientId)
            addProperty("azp", client.clientId)
            addProperty("iat", now)
            // auth_time is set to the moment of issue, even for refresh_token grants. In OpenID
            // Connect it keeps the time the user actually signed in.
            addProperty("auth_time", now)
            addProperty("exp", now + seconds)
            nonce?.let { addProperty("nonce", it) }
            addProperty("email", user.email)
            addProperty("name", user.displayName)
            addProperty("preferred_username", user.userName)
        }
        // The scope answered is always "openid email", whatever scope the client asked for, and
        // the tokens do not depend on it.
        return Answer.json(linkedMapOf(
            "access_token" to grant.accessToken,
            "token_type" to "Bearer",
            "expires_in" to seconds,
            "refresh_token" to grant.refreshToken,
            "id_token" to Jwt.sign(claims),
            "scope" to "openid email"
        )).withHeaders("Cache-Control" to "no-store")
    }

    private fun issuer(call: Call) = "https://${call.header("Host") ?: "localhost:${server.httpsPort}"}/sam"

    private fun oauthError(status: Int, error: String) = Answer.json(mapOf("error" to error), status)

    private fun userInfo(call: Call): Answer {
        val token = call.header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            ?: call.param("access_token")
        val user = state.validGrant(token)?.user
            ?: return Answer.status(401).withHeaders("WWW-Authenticate" to "Bearer error=\"invalid_token\"")
        return Answer.json(linkedMapOf("sub" to user.userName, "email" to user.email,
            "name" to user.displayName, "preferred_username" to user.userName))
    }

    /** Ends the user's sign-in named by id_token_hint, then goes back to post_logout_redirect_uri. */
    private fun endSession(call: Call, kind: String): Answer {
        // A missing or bad id_token_hint is answered with 400. OpenID Connect logout only
        // recommends the hint and lets a server sign out without it.
        val claims = Jwt.verify(call.query["id_token_hint"]) ?: return Answer.status(400, "invalid id_token_hint")
        val user = data.user(claims["sub"]?.asString) ?: return Answer.status(400, "unknown user")
        state.signOut(user.userName)
        state.logouts.add("$kind:${user.userName}")
        val target = call.query["post_logout_redirect_uri"]
        val client = data.client(claims["aud"]?.asString)
        if (target == null || client == null || target !in client.redirectUris) return Answer.html("<html><body>Signed out</body></html>")
        return Answer.redirect(target + (call.query["state"]?.let { (if ('?' in target) "&" else "?") + "state=" + encode(it) } ?: ""))
    }
}
