/*
 * Drives the login screen: it checks the entered username and password, finds out whether the
 * account uses basic or OIDC login, and runs the matching login through the interactor. Every
 * result ends in endLogin, which either pushes an ErrorType onto errors or saves credentials and
 * emits on loginSucceeded. The init block builds the teaser streams from errors, counting
 * authentication failures. For OIDC without a usable refresh token, an AppAuth browser request is
 * launched, and requestTokenAndAuthorize finishes the flow from the returned
 * AuthorizationResponse. Usage events and crash reports go through separate small methods.
 */
package com.tormerio.connect.connect.interactors

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.core.app.ActivityCompat
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.global.DarkmodeSwitch
import com.tormerio.connect.connect.helpers.INotificationHelper
import com.tormerio.connect.connect.helpers.LoginHelper
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.AuthorizationResult
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.providers.Enviroment
import com.tormerio.connect.connect.network.retrofit.OidcToken
import com.tormerio.connect.connect.usage.UsageReporter
import com.tormerio.connect.connect.usage.events.LoginEvent
import com.tormerio.connect.connect.usage.events.OpenTermsOfUseEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.LoginSuccessfulEvent
import com.tormerio.connect.connect.usage.firebase_usage.LoginSuccessfulEvent.ClientType
import com.tormerio.connect.connect.usage.firebase_usage.LoginSuccessfulEvent.DarkmodeStatus
import com.tormerio.connect.connect.usage.firebase_usage.LoginSuccessfulEvent.NotificationStatus
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.ResponseTypeValues

class LoginViewModel @Inject constructor(
    private val interactor: ILoginInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val notificationHelper: INotificationHelper,
    private val crashReportingInteractor: ICrashReportingInteractor
) : AppScreenUsageSending {

    override var usageScreenId: UsageScreenId = UsageScreenId.Login

    /**
     * These three are assigned by the setup calls in init, so they are ready before any caller can
     * subscribe.
     */
    lateinit var shouldTeaseContactCustomerCare: Observable<Boolean>
    lateinit var shouldTeaseShowPassword: Observable<Unit>
    lateinit var errorMessage: Observable<String>

    private val shakePasswordCommand = PublishSubject.create<Unit>()
    private val shakeUsernameCommand = PublishSubject.create<Unit>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    val errors = PublishSubject.create<ErrorType>()
    // emits when authorization on the backend succeeds
    var loginSucceeded = PublishSubject.create<Unit>()
    /**
     * Relays every emission of errors. startWith makes it subscribe to errors at once, before any
     * success. Each loginSucceeded emission makes switchMap drop its subscription and subscribe to
     * the same subject again. share lets the teaser streams use a single upstream subscription.
     */
    private val subsequentErrors = loginSucceeded.startWith(Unit).switchMap { errors }.share()

    val username = Variable("")
    val password = Variable("")
    var token: OidcToken? = null
    val authType = Variable<AuthType>(AuthType.Unknown)
    val isLoggingInProgress = Variable(false)
    val isCheckingAuthTypeInProgress = Variable(false)
    var shouldDisplayError = Variable(false)
    var isAutologin = false
    val openCustomerCareCommand = PublishSubject.create<Unit>()
    val showTermsOfUse = Variable<Boolean>(false)

    val shakePassword: Observable<Unit> =
        shakePasswordCommand

    val shakeUsername: Observable<Unit> =
        shakeUsernameCommand

    /**
     * Must stay below errors, loginSucceeded and subsequentErrors, because Kotlin runs property
     * initializers and init blocks in textual order and the setup methods read those fields.
     */
    init {
        setupErrorMessage()
        setupCustomerCareTeaser()
        setupShowPasswordTeaser()
    }

    /**
     * Loads the stored username, password, token and auth type, so that areCredentialsValid and
     * loginTapped work on saved values instead of typed ones.
     */
    fun copyCredentialsFromInteractor() {
        var (username, password) = interactor.getLoginAndPassword()
        val (_, token) = interactor.getLoginAndToken()
        val authType = interactor.getAuthType()
        this.authType.value = authType
        this.username.value = username
        this.password.value = password
        this.token = token
    }

    /**
     * All three checks must pass, but the password is only required for Basic and the token only
     * for Oidc. For example, type Unknown with a non-empty username and a null token counts as
     * valid.
     */
    fun areCredentialsValid(): Boolean {
        val (_, isUsernameValid) = validateUsername()
        val (_, isPasswordValid) = validatePassword()
        val (_, isTokenValid) = validateToken()
        return isUsernameValid && isPasswordValid && isTokenValid
    }

    fun loginTapped(activity: Activity? = null) {
        clearError()
        val (username, isUsernameValid) = validateUsername()
        val (password, isPasswordValid) = validatePassword()

        if (isUsernameValid && isPasswordValid) {
            // An unknown type is resolved first. If it turns out to be Oidc, the method calls
            // itself once, and with a known type the call reaches login. For Basic or Unknown it
            // only clears the progress flag, and the user has to tap again.
            if (authType.value == AuthType.Unknown) {
                checkAuthType {
                    if (authType.value == AuthType.Oidc) {
                        loginTapped(activity)
                    } else {
                        isCheckingAuthTypeInProgress.value = false
                    }
                }
            } else {
                login(username, password, this.authType.value, activity)
            }
        } else {
            shakeInvalidFields(isUsernameValid, isPasswordValid)
        }
    }

    private fun checkAuthType(follow: () -> Unit) {
        isCheckingAuthTypeInProgress.value = true
        // singleElement keeps only the first value. On error the flag is cleared and authType
        // keeps its old value.
        interactor.checkAuthType(username.value).singleElement().subscribe({ authType ->
            this.authType.value = authType
            follow()
        }, {
            isCheckingAuthTypeInProgress.value = false
        }).addTo(disposables)
    }

    private fun setupErrorMessage() {
        errorMessage = errors.map { errorMessageProvider.getMessage(it) }
        // A provider that returns an empty message hides the error, because the flag is set from
        // isNotEmpty.
        this.errorMessage.subscribe { value ->
            shouldDisplayError.value = value.isNotEmpty()
        }.addTo(this.disposables)
    }

    private fun setupCustomerCareTeaser() {
        // Emits false for the first and second authentication error and true from the third on. It
        // also emits true at once for every server, timeout or unexpected error.
        shouldTeaseContactCustomerCare = Observable.merge(
            countSubsequentAuthErrors().map(::hasPersistentProblemWithLogin),
            subsequentErrors
                .filter(::isServerError)
                .map { true }
        )
    }

    private fun setupShowPasswordTeaser() {
        // Emits for the first and second authentication error, and only while the type is Basic.
        // authType is read when each error arrives, not when the stream is built.
        shouldTeaseShowPassword = countSubsequentAuthErrors()
            .filter { numOfSubsequentErrors ->
                hasProblemWithLogin(numOfSubsequentErrors) && authType.value == AuthType.Basic
            }
            .map {}
    }

    private fun login(username: String, password: String, authType: AuthType, activity: Activity?) {
        // Ignores repeated taps while a login runs. The flag is reset on failure in endLogin and
        // in the Unknown branch below, but success leaves it true.
        if (isLoggingInProgress.value) {
            return
        }

        isLoggingInProgress.value = true
        isCheckingAuthTypeInProgress.value = false

        when (authType) {
            AuthType.Basic -> {
                authorize(username, password).subscribe { authResult ->
                    endLogin(authResult)
                }.addTo(disposables)
            }
            AuthType.Oidc -> {
                // The if yields the Disposable from subscribe when a refresh token exists and null
                // otherwise. Only null lets the elvis below call loginWithAppAuth. A failed
                // refresh also falls back to the browser login.
                if (token?.refreshToken != null) {
                    interactor.refreshToken(true, token!!.refreshToken!!).subscribe({ authResult ->
                        endLogin(authResult)
                    }, {
                        loginWithAppAuth(username, activity)
                    })
                } else {
                    null
                }
                ?: loginWithAppAuth(username, activity)
            }
            AuthType.Unknown -> {
                isLoggingInProgress.value = false
            }
        }
    }

    /**
     * Shared end point for the Basic, refresh and token-exchange paths.
     */
    fun endLogin(either: Either) {
        when (either) {
            is Either.Failure -> {
                errors.onNext(either.error)
                // Dropping the stored token means the next Oidc attempt skips the refresh and goes
                // straight to the browser login.
                if (either.error == ErrorType.UnauthorizedError) {
                    clearToken()
                }
                isLoggingInProgress.value = false
            }
            is Either.Success -> {
                interactor.saveCredentials()
                // If data is not an AuthorizationResult, the entitlement becomes false and the
                // Polly config becomes null.
                interactor.setIsEntitledToPitchbook((either.data as? AuthorizationResult)?.isEntitledToPitchbook
                        ?: false)
                interactor.initializeAmazonPolly((either.data as? AuthorizationResult)?.amazonPollyConfig)
                loginSucceeded.onNext(Unit)
            }
        }
    }

    private fun authorize(username: String, password: String): Maybe<Either> =
        interactor.login(username, password).singleElement()

    private fun authorize(token: OidcToken): Maybe<Either> =
        interactor.login(token).singleElement()

    fun clearError() {
        shouldDisplayError.value = false
    }

    fun clearToken() {
        interactor.clearToken()
        this.token = null
    }

    private fun loginWithAppAuth(username: String, activity: Activity?) {
        // With a null activity nothing is launched.
        activity?.let { activity ->
            val serviceConfig = AuthorizationServiceConfiguration(
                Uri.parse(Enviroment.authEndpointUrl),
                Uri.parse(Enviroment.accessTokenUrl)
            )

            val clientId = getStringRes(R.string.client_id)
            val redirectUri = Uri.parse(getStringRes(R.string.redirect_url))

            val authConfiguration = AppAuthConfiguration.Builder()
                .setConnectionBuilder {
                    val connection = URL(it.toString()).openConnection()
                    connection.defaultUseCaches = false
                    connection.useCaches = false
                    connection as HttpURLConnection
                }
                .build()

            val authRequestBuilder = AuthorizationRequest.Builder(
                serviceConfig,
                clientId,
                ResponseTypeValues.CODE,
                redirectUri
            )

            // prompt=login asks the provider to show its login page even if a session exists, and
            // login_hint fills in the username.
            val authRequest = authRequestBuilder
                .setPrompt("login")
                .setLoginHint(username)
                .setScopes("email", "openid")
                .build()

            val authService = AuthorizationService(activity.applicationContext, authConfiguration)
            val authIntent = authService.getAuthorizationRequestIntent(authRequest)

            // The activity receives the result under the RC_LOGIN request code.
            // requestTokenAndAuthorize completes the login from the AuthorizationResponse it
            // contains.
            ActivityCompat.startActivityForResult(
                activity,
                authIntent,
                getIntegerRes(R.integer.RC_LOGIN),
                null
            )
            // The service is only needed to build the intent, so it is released as soon as the
            // intent has been started.
            authService.dispose()
        }
    }

    private fun validatePassword(): Pair<String, Boolean> {
        val password = this.password.value
        // oidc type doesn't require client to enter a password
        val isValid = password.isNotEmpty() || authType.value != AuthType.Basic
        return Pair(password, isValid)
    }

    private fun validateUsername(): Pair<String, Boolean> {
        val username = this.username.value
        val isValid = username.isNotEmpty()
        return Pair(username, isValid)
    }

    private fun validateToken(): Pair<OidcToken?, Boolean> {
        val token = this.token
        // A token is only demanded for Oidc, mirroring how validatePassword only demands a
        // password for Basic.
        val isValid = token != null || authType.value != AuthType.Oidc
        return Pair(token, isValid)
    }

    fun showCustomerCare() {
        clearError()
        sendProblemWithLoginUsage()
        openCustomerCareCommand.onNext(Unit)
    }

    private fun isAuthError(errorType: ErrorType): Boolean {
        return errorType == ErrorType.UnauthorizedError ||
                errorType == ErrorType.ForbiddenError
    }

    private fun hasProblemWithLogin(numOfSubsequentErrors: Int): Boolean {
        // Matches exactly one or two errors in a row. A third error moves to
        // hasPersistentProblemWithLogin.
        return numOfSubsequentErrors in 1..2
    }

    private fun hasPersistentProblemWithLogin(numOfSubsequentErrors: Int): Boolean {
        return numOfSubsequentErrors >= 3
    }

    private fun isServerError(it: ErrorType): Boolean =
        it == ErrorType.InternalServerError ||
                it == ErrorType.TimeoutError ||
                it == ErrorType.UnexpectedError

    /**
     * scan(0) first emits its seed 0, and skip(1) drops it, so the first authentication error
     * yields 1. For example, Unauthorized, Timeout, Forbidden gives 1, then 2, because Timeout is
     * filtered out. Each call builds a separate chain, so the two teasers keep their own counts.
     */
    private fun countSubsequentAuthErrors(): Observable<Int> =
        subsequentErrors
            .filter(::isAuthError)
            .scan(0) { acc, _ -> acc + 1 }
            .skip(1)

    private fun shakeInvalidFields(isUsernameValid: Boolean, isPasswordValid: Boolean) {
        if (!isUsernameValid) {
            shakeUsernameCommand.onNext(Unit)
        }
        if (!isPasswordValid) {
            shakePasswordCommand.onNext(Unit)
        }
    }

    private fun sendProblemWithLoginUsage() {
        LoginEvent().withEventName(LoginEvent.EventName.ProblemWithLogin.value).report()
    }

    fun sendLoginTappedUsage() {
        LoginEvent().withEventName(LoginEvent.EventName.Login.value).report()
    }

    fun sendTermsOfUseUsage() {
        OpenTermsOfUseEvent()
            .withScreen(UsageScreenId.Login.value)
            .report()
    }

    fun sendRevealPasswordUsage() {
        LoginEvent().withEventName(LoginEvent.EventName.RevealPassword.value).report()
    }

    fun sendLoginSuccessfulEvent(context: Context) {
        LoginSuccessfulEvent()
            .withClientType(
                if (LoginHelper.isInternalUser(username.value))
                    ClientType.Internal
                else
                    ClientType.External
            )
            .withNotificationStatus(
                if (notificationHelper.isNotificationMainChannelEnabled(context))
                    NotificationStatus.Enabled
                else
                    NotificationStatus.Disabled
            )
            .withDarkmodeStatus(
                if (DarkmodeSwitch.isDarkMode(context))
                    DarkmodeStatus.On
                else
                    DarkmodeStatus.Off
            )
            .report()
    }

    fun setUserId() {
        // Only internal users get their username set as the usage user id.
        if (LoginHelper.isInternalUser(username.value)) {
            UsageReporter.setUserId(username.value)
        }
    }

    fun sendLoginFailureUsage() {
        LoginEvent().withEventName(LoginEvent.EventName.LoginFailed.value).report()
    }

    fun setMainNotificationChannel(context: Context) {
        notificationHelper.setMainNotificationChannel(context)
    }

    fun onException(e: Exception) {
        crashReportingInteractor.report(e)
    }

    /**
     * count starts at 0 and grows only on network errors. Attempts run at counts 0 to 3, and the
     * call with count 4 ends with ConnectionError, so there are at most four token requests.
     */
    fun requestTokenAndAuthorize(authorizationResponse: AuthorizationResponse, context: Context, count: Int = 0) {
        // number of retries if the request failed for network reasons
        if (count > 3) {
            endLogin(Either.Failure(ErrorType.ConnectionError))
            return
        }

        // A new service is created for each attempt and disposed inside its callback.
        val authService = AuthorizationService(context)
        val tokenRequest = authorizationResponse.createTokenExchangeRequest()
        val clientSecret = getStringRes(R.string.client_secret)
        val clientAuthentication = ClientSecretPost(clientSecret)

        authService.performTokenRequest(tokenRequest, clientAuthentication) { response, ex ->
            authService.dispose()
            if (response != null) {
                // A successful exchange is turned into an OidcToken and sent to the backend login,
                // whose result ends in endLogin.
                authorize(response.toOidcToken()).subscribe { authResult ->
                    endLogin(authResult)
                }.addTo(disposables)
            } else if (ex != null && ex.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code) {
                // Retries with the same authorization response and an incremented count.
                requestTokenAndAuthorize(authorizationResponse, context, count + 1)
            } else {
                // Any other failure counts as unauthorized, so endLogin also clears the stored
                // token.
                endLogin(Either.Failure(ErrorType.UnauthorizedError))
            }
        }
    }
}
