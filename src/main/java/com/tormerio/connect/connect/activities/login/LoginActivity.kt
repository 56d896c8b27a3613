/*
 * Drives the login screen by binding its views to LoginViewModel streams with RxJava, and holds
 * every Rx subscription in one CompositeDisposable cleared in onDestroy. On create it reads any
 * email-alert or push-notification URL from the intent. It copies stored credentials and logs in
 * at once when they are valid, then sets up the bindings. Success navigates to
 * MainConnectActivity, passing those URLs when present, and registers for Firebase messaging. When
 * launched with the Logout extra and no pending URL, it ends the session at two end-session
 * endpoints via AppAuth intents and then clears the token.
 */
package com.tormerio.connect.connect.activities.login

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.navigation.ActivityNavigator
import com.google.firebase.messaging.FirebaseMessaging
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.activities.legalNotice.LegalNoticeActivity
import com.tormerio.connect.connect.databinding.ActivityLoginBinding
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.customer_care.CustomerCareFlow
import com.tormerio.connect.connect.fragments.customer_care.CustomerCareStep
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.DeviceUtil
import com.tormerio.connect.connect.helpers.EmailAlertHelper
import com.tormerio.connect.connect.helpers.KeyboardUtil
import com.tormerio.connect.connect.interactors.AuthType
import com.tormerio.connect.connect.interactors.LoginViewModel
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.providers.Enviroment
import com.tormerio.connect.connect.providers.INotificationsProvider
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import android.view.animation.AnimationUtils
import io.reactivex.disposables.Disposable

class LoginActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var viewModel: LoginViewModel

    private var disposables = CompositeDisposable()

    /**
     * A single instance is reused, so hideWaitingIndicator removes exactly the fragment that
     * showWaitingIndicator added.
     */
    private var loadingIndicatorFragment =
        LoginWaitingIndicatorFragment()

    @Inject
    lateinit var notificationsProvider: INotificationsProvider

    /**
     * Injection runs at construction, so viewModel and notificationsProvider are set before
     * onCreate reads them.
     */
    init {
        DaggerContainer.getConnectComponent().inject(this)
    }

    /**
     * Either URL being set changes where a successful login navigates and stops a requested logout
     * from running.
     */
    private var emailAlertUrl: String? = null
    private var pushNotificationUrl: String? = null

    companion object {
        const val logout = "Logout"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val fromLogout = intent.getBooleanExtra(logout, false)

        emailAlertUrl = intent.getStringExtra("EmailAlert")
        if(emailAlertUrl == null){
        // The push notification URL is only read when there is no email alert URL, so at most one
        // of the two comes from the intent.
        pushNotificationUrl = EmailAlertHelper.getNotificationUrl(intent.extras)}
        viewModel.copyCredentialsFromInteractor()
        // isAutologin suppresses the screen usage event in onResume until a login failure resets
        // it.
        if (viewModel.areCredentialsValid()) {
            viewModel.isAutologin = true
            login()
        }

        // The username is filled before setupBindings, so the initial text emission in
        // subscribeUsernameTextChanges carries the restored value.
        setUsername()
        setupBindings()
        setupTermsOfUseSubscriptions()
        setupUI()
        viewModel.setMainNotificationChannel(this)

        if (fromLogout) {
            // Log out once the decor view has processed its pending layout
            window.decorView.post {
                logoutIfNeeded()
            }
        }
    }

    /**
     * Runs only when neither URL is set and the token has an idToken. The indicator is shown with
     * commitNow. A separate empty transaction's runOnCommit then starts both end-session intents
     * after that commit, both using the same idToken.
     */
    private fun logoutIfNeeded() {
        if(emailAlertUrl == null){
        pushNotificationUrl?: run {
        viewModel.token?.idToken?.apply {
            showWaitingIndicator()
            val tx = supportFragmentManager.beginTransaction()

            tx.runOnCommit {
                logoutFromMS(this)
                logoutFromSSO(this)
            }
            tx.commit()
        }
    }}
    }

    private fun logoutFromMS(idToken: String) {
        val authEndpoint = Uri.parse(Enviroment.authEndpointUrl)
        val tokenEndpoint = Uri.parse(Enviroment.accessTokenUrl)
        val logoutMsUri = Uri.parse(getStringRes(R.string.logout_ms_url))
        val redirectUri = Uri.parse(getStringRes(R.string.redirect_url))
        // The fourth argument is the end-session endpoint, taken from a string resource, while the
        // auth and token endpoints come from Enviroment.
        val config = AuthorizationServiceConfiguration(authEndpoint, tokenEndpoint, null, logoutMsUri)

        val endSessionRequest = EndSessionRequest.Builder(config, idToken, redirectUri).build()
        val authorizationService = AuthorizationService(applicationContext)
        val endSessionIntent = authorizationService.getEndSessionRequestIntent(endSessionRequest)
        endSessionIntent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION or Intent.FLAG_ACTIVITY_NO_ANIMATION
        // The result arrives in onActivityResult under RC_LOGOUT_MS, which hides the waiting
        // indicator.
        startActivityForResult(endSessionIntent, getIntegerRes(R.integer.RC_LOGOUT_MS))
        authorizationService.dispose()
    }

    private fun logoutFromSSO(idToken: String) {
        val authEndpoint = Uri.parse(Enviroment.authEndpointUrl)
        val tokenEndpoint = Uri.parse(Enviroment.accessTokenUrl)
        val logoutSsoUri = Uri.parse(getStringRes(R.string.logout_sso_url))
        val redirectUri = Uri.parse(getStringRes(R.string.redirect_url))
        val config = AuthorizationServiceConfiguration(authEndpoint, tokenEndpoint, null, logoutSsoUri)

        val endSessionRequest = EndSessionRequest.Builder(config, idToken, redirectUri).build()
        val authorizationService = AuthorizationService(applicationContext)
        val endSessionIntent = authorizationService.getEndSessionRequestIntent(endSessionRequest)
        endSessionIntent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION or Intent.FLAG_ACTIVITY_NO_ANIMATION
        ActivityCompat.startActivityForResult(this, endSessionIntent, getIntegerRes(R.integer.RC_LOGOUT_SSO), null)
        authorizationService.dispose()
        // The token is cleared only after both end-session intents have been started, since both
        // need the idToken read before this call.
        viewModel.clearToken()
    }

    private fun setupUI() {
        setupPasswordTransformation()
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The usage event is skipped during an automatic login, so a screen that is only passed
        // through is not counted.
        if (!viewModel.isAutologin) {
            viewModel.sendAppScreenUsage()
        }
    }

    private fun subscribeToTopic() {
        val topic: String = Enviroment.notificationTopic

        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
            val msg = getString(R.string.msg_subscribed)
            // The subscribed message is logged for every completion; a failure adds a second log
            // entry.
            Log.d(msg, topic)
            if (!task.isSuccessful) {
                Log.d(getString(R.string.msg_subscribe_failed), topic)
            }
        }
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }

    private fun subscribeOnRegistrationToken() {
        // On emulators the registration token is never fetched, so nothing is sent to
        // notificationsProvider.
        if (!DeviceUtil.isEmulator) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                notificationsProvider.sendTokenIfNeeded(token, this)
            }
        }
    }

    private fun subscribeAnimationOnShowKeyboard() {
        val root = window.decorView.rootView
        // The listener fires on every layout pass. The keyboard height is the root height minus
        // the visible frame height. For a root 1920 high and a visible frame 1000 high that gives
        // 920, which exceeds 640, so animateTranslation receives 640 (a third of the screen), not
        // 920.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val screenHeight = root.height
            val r = Rect()

            root.getWindowVisibleDisplayFrame(r)
            val keyboardHeight = screenHeight - (r.bottom - r.top)

            if (keyboardHeight > screenHeight / 3) {
                (animateTranslation(screenHeight / 3))

            } else {
                animateTranslation(0)
            }
        }
    }

    // Moves the form up and squeezes the logo frame into the space left above it
    private fun animateTranslation(keyboardHeight: Int) {
        // Worked example for 640: the estimate is 160. With the logo bottom at 300, the form top
        // at 700 and alphaFrame 400 high, freeSpace is 240, translation is 120, scale is 0.7 and
        // alphaFrame moves 60. For 0 no translation is applied, so the frame returns to full
        // size.
        val estimateVerticalScaleFactor = keyboardHeight / 4F
        val connectLogoBottom = binding.connectLogo.y + binding.connectLogo.height
        // Subtracting the current translationY gives the form's resting position, so repeated
        // layout passes do not compound the offset.
        val linearLayoutTop = binding.linearLayout.y - binding.linearLayout.translationY

        val freeSpace = linearLayoutTop - estimateVerticalScaleFactor - connectLogoBottom

        val translationValue = if (keyboardHeight == 0) 0F else freeSpace / 2
        val result = binding.alphaFrame.height - translationValue
        val scale = result / binding.alphaFrame.height

        // Both animations run for 150 ms, and the frame moves half the translation because scaling
        // shrinks it around its centre.
        binding.alphaFrame.animate().setDuration(150).scaleY(scale).translationY(translationValue / 2)
            .start()
        binding.linearLayout.animate().setDuration(150).translationY(-estimateVerticalScaleFactor)
            .start()
    }

    override fun onDestroy() {
        disposables.clear()

        super.onDestroy()
    }

    private fun setupPasswordTransformation() {
        binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance())
    }

    private fun manageShowOrHidePassword() {
        // Only the exact text-password combination counts as hidden; any other input type is
        // treated as shown and is hidden again.
        if (binding.passwordEditText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            showPassword()
        } else {
            hidePassword()
        }
    }

    private fun hidePassword() {
        binding.showPasswordButton.setImageResource(R.drawable.show_password)
        binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.passwordEditText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance())
        // Changing the input type and transformation would otherwise leave the cursor wherever it
        // lands, so it is moved to the end of the text.
        binding.passwordEditText.setSelection(binding.passwordEditText.text.length)
    }

    private fun showPassword() {
        binding.showPasswordButton.setImageResource(R.drawable.hide_password)
        binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.passwordEditText.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance())
        binding.passwordEditText.setSelection(binding.passwordEditText.text.length)
        viewModel.sendRevealPasswordUsage()
    }

    private fun setupToggleEnabledWhenLoginInProgress() {
        viewModel.isLoggingInProgress.observable
            .subscribe { loggingInProgress ->
                try {
                    binding.loginAction.isEnabled = !loggingInProgress
                } catch (exception: Exception) {
                    viewModel.onException(exception)
                    runOnUiThread( Runnable {
                        binding.loginAction.isEnabled = !loggingInProgress })
                }
            }
            .addTo(disposables)
    }

    private fun setupShowingErrorNotification() {
        val errorTextView = binding.loginErrorTextView
        // distinctUntilChanged keeps repeated equal values from reaching fade; fade itself also
        // returns early when the visibility already matches.
        errorTextView.fade(this, viewModel.shouldDisplayError.observable
            .distinctUntilChanged()).addTo(disposables)
        viewModel.errorMessage.subscribe { errorText ->
            binding.loginErrorTextView.text = errorText
        }.addTo(disposables)
    }

    private fun setupShowCustomerCareTeaser() {
        // Only true values pass, mapped to Unit because blink expects a plain signal.
        val signal = viewModel.shouldTeaseContactCustomerCare
            .filter { it }
            .map { Unit }
        binding.problemWithLoginAction.blink(this, signal)
            .addTo(disposables)
    }

    private fun setupShakingTextFields() {
        // Each emission of a shake signal replays the shake animation on that view.
        binding.usernameEditText.shake(this, viewModel.shakeUsername).addTo(disposables)
        binding.passwordEditText.shake(this, viewModel.shakePassword).addTo(disposables)
        binding.showPasswordButton.shake(this, viewModel.shouldTeaseShowPassword).addTo(disposables)

    }

    private fun setupAuthTypeView() {
        viewModel.authType.observable.subscribe { authType ->
            val oldImeOptions = binding.usernameEditText.imeOptions
            // With Basic auth the username key moves to the password field; for other types it
            // finishes the input. The keyboard is refreshed only when the option actually changed.
            binding.usernameEditText.imeOptions =
                if (authType == AuthType.Basic) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_GO
            if (oldImeOptions != binding.usernameEditText.imeOptions) {
                KeyboardUtil.refreshKeyboard(this, binding.usernameEditText)
            }

            // INVISIBLE keeps the password field's space in the layout, and its text is cleared so
            // no password is kept for non-Basic types.
            binding.passwordEditText.visibility =
                if (authType == AuthType.Basic) View.VISIBLE else View.INVISIBLE
            if (authType != AuthType.Basic) {
                binding.passwordEditText.text.clear()
            }
            binding.showPasswordButton.visibility = binding.passwordEditText.visibility
            binding.loginAction.text =
                if (authType == AuthType.Unknown)
                    getString(R.string.Continue) else
                    getString(R.string.log_in)
        }.addTo(disposables)
    }

    private fun setupOpeningCustomerCare() {
        viewModel.openCustomerCareCommand.subscribe {
            // The current username text is passed into the customer care flow; the last argument
            // is null.
            CustomerCareFlow.run(
                this,
                supportFragmentManager,
                R.id.customer_care_layout,
                CustomerCareStep.ProblemWithLogin(),
                binding.usernameEditText.text.toString(),
                null
            )

        }.addTo(disposables)
    }

    private fun showWaitingIndicator() {
        val tx = supportFragmentManager?.beginTransaction()
        // commitNow applies the replacement synchronously, so the indicator is in place before
        // logoutIfNeeded starts its next transaction.
        tx?.replace(R.id.activity_login_root_layout, loadingIndicatorFragment)
        tx?.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        tx?.commitNow()
        KeyboardUtil.hideKeyboard(this)
    }

    private fun hideWaitingIndicator() {
        val tx = supportFragmentManager?.beginTransaction()
        tx?.remove(loadingIndicatorFragment)
        // commitAllowingStateLoss lets the removal go through even after the activity state has
        // been saved, without throwing.
        tx?.commitAllowingStateLoss()
    }

    /**
     * Subscriptions built from Rx streams go into disposables; the plain click and key listeners
     * are set directly on the views.
     */
    fun setupBindings() {
        setupShowingErrorNotification()
        setupToggleEnabledWhenLoginInProgress()
        setupShakingTextFields()
        setupShowCustomerCareTeaser()
        setupOpeningCustomerCare()
        subscribeLoginSucceeded()
        subscribeLoginFailed()
        subscribeLoginButtonTapped()
        subscribeShowHidePassword()
        subscribeShowCustomerCare()
        subscribeUsernameTextChanges()
        subscribePasswordTextChanges()
        subscribeClearError()
        subscribeLoginOnEnter()
        subscribeWaitingIndicator()
        subscribeHideKeyboard()
        subscribeAnimationOnShowKeyboard()
        setupClearingWhitespacesInUsernameTextField()
        setupAuthTypeView()
    }

    private fun setupClearingWhitespacesInUsernameTextField() {
        binding.usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Setting the trimmed text calls onTextChanged again, but that text is already
            // trimmed, so the recursion stops after one pass.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s?.toString() ?: ""
                val output = input.trim()
                if (output != input) {
                    binding.usernameEditText.setText(output)
                    binding.usernameEditText.setSelection(output.length)
                }

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including programmatic ones such as setUsername, resets the auth
                // type to Unknown, so the screen shows Continue until the type is checked again.
                viewModel.authType.value = AuthType.Unknown
            }

        })

    }


    private fun subscribeHideKeyboard() {
        binding.activityLoginRootLayout.setOnClickListener {
            hideKeyboard()
        }
    }

    private fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    private fun subscribeClearError() {

        // textChanges and focusChanges emit their current value on subscribe, so clearError also
        // runs once as soon as the bindings are set.
        Observable.merge(
            binding.passwordEditText.textChanges(),
            binding.usernameEditText.textChanges(),
            binding.usernameEditText.focusChanges().map { it },
            binding.usernameEditText.focusChanges().map { it }
        )
            .subscribe {
                viewModel.clearError()
            }.addTo(disposables)

    }

    private fun subscribeWaitingIndicator() {
        // combineLatest emits only after both streams have produced a value. The indicator then
        // shows while either a login or an auth-type check is in progress, and hides when both are
        // false.
        Observable.combineLatest(
            viewModel.isLoggingInProgress.observable,
            viewModel.isCheckingAuthTypeInProgress.observable,
            { loggingInObservable, checkingAuthTypeObservable ->
                loggingInObservable.or(checkingAuthTypeObservable)
            })
            .subscribe { waitingIndicatorObservable ->
                if (waitingIndicatorObservable == true) {
                    showWaitingIndicator()
                } else {
                    hideWaitingIndicator()
                }
            }.addTo(disposables)
    }

    private fun subscribeLoginOnEnter() {

        // For non-Basic types, Enter in the username field logs in. With Basic auth the key is
        // left to the field so Next can move focus.
        binding.usernameEditText.setOnKeyListener({ view, keyCode, keyEvent ->
            if (viewModel.authType.value != AuthType.Basic && keyEvent.action == KeyEvent.ACTION_DOWN) {
                loginOnEnterPressed(keyCode)
            } else false
        })
        binding.passwordEditText.setOnKeyListener({ view, keyCode, keyEvent ->
            keyEvent.action == KeyEvent.ACTION_DOWN && loginOnEnterPressed(keyCode)
        })
    }

    private fun subscribePasswordTextChanges() {
        // skipInitialValue keeps the empty field at start-up from overwriting a password copied
        // from the interactor.
        binding.passwordEditText.textChanges().skipInitialValue().subscribe {
            viewModel.password.value = it.toString()
        }.addTo(disposables)
    }

    private fun subscribeUsernameTextChanges() {
        // No initial value is skipped here, so the view model receives the username that
        // setUsername wrote just before the bindings.
        binding.usernameEditText.textChanges().subscribe {
            viewModel.username.value = it.toString()
        }.addTo(disposables)
    }

    private fun setUsername() {
        // A blank stored username leaves the field as inflated.
        if (!viewModel.username.value.isBlank()) {
            binding.usernameEditText.setText(viewModel.username.value)
        }
    }

    private fun subscribeShowCustomerCare() {
        binding.problemWithLoginAction.clicks().subscribe {
            viewModel.showCustomerCare()
        }.addTo(disposables)
    }

    private fun subscribeShowHidePassword() {
        binding.showPasswordButton.setOnClickListener {
            manageShowOrHidePassword()
        }
    }
    private fun subscribeLoginButtonTapped() {
        binding.loginAction.setOnClickListener {
            login()
        }
    }

    private fun subscribeLoginSucceeded() {
        // Navigation happens first, then the login event, the user id and the Firebase topic and
        // token registration.
        viewModel.loginSucceeded
            .subscribe {
                goToMainConnectActivity()
                viewModel.sendLoginSuccessfulEvent(this)
                viewModel.setUserId()

                subscribeToTopic()
                subscribeOnRegistrationToken()
            }.addTo(disposables)
    }


    private fun subscribeLoginFailed() {
        // Every error message counts as a failed login. It ends any automatic login, sends the
        // screen usage that onResume skipped, and marks the login as no longer in progress.
        viewModel.errorMessage
            .subscribe {
                viewModel.sendLoginFailureUsage()
                if (viewModel.isAutologin) {
                    viewModel.isAutologin = false
                    viewModel.sendAppScreenUsage()
                }
                viewModel.isLoggingInProgress.value = false
            }.addTo(disposables)
    }

    private fun loginOnEnterPressed(keyCode: Int): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
            login()
            return false
        }
        return false
    }

    private fun login() {
        // Focus is cleared from both fields so the keyboard and focus listeners settle before the
        // view model starts the login.
        hideKeyboard()
        binding.usernameEditText.clearFocus()
        binding.passwordEditText.clearFocus()
        viewModel.sendLoginTappedUsage()
        viewModel.loginTapped(this)
    }

    private fun goToMainConnectActivity() {
        // Without URLs, the main screen opens from this activity, which then finishes. With a URL,
        // the application context starts it with FLAG_ACTIVITY_CLEAR_TASK and a bundle holding
        // both keys, where one value may be null.
        if(emailAlertUrl == null && pushNotificationUrl == null) {
            val navigator = ActivityNavigator(this)
            val intent = Intent(this, MainConnectActivity::class.java)
            val navigatorDestination = navigator.createDestination().setIntent(intent)
            navigator.navigate(
                navigatorDestination,
                null,
                null,
                null
            )
            finish()
        } else{
            val bundle = Bundle()
            bundle.putString("EmailAlert", emailAlertUrl)
            bundle.putString("PushNotification", pushNotificationUrl)

            val navigator = ActivityNavigator(ConnectApp.getContext())
            val intent = Intent(ConnectApp.getContext(),MainConnectActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val navigatorDestination = navigator.createDestination().setIntent(intent)
            navigator.navigate(navigatorDestination, bundle, null, null)
        }
    }

    private fun setupTermsOfUseSubscriptions() {
        binding.termsOfUse.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                viewModel.showTermsOfUse.value = true
            }.addTo(disposables)

        viewModel.showTermsOfUse.observable
            .filter { show -> show }
            .subscribe {
                // The notice is opened only when no fragment with the static HTML viewer tag is
                // found in this activity.
                if ((supportFragmentManager.findFragmentByTag(R.string.static_html_viewer_tag.toString()) == null)) {
                    showTermsOfUse()
                }
            }.addTo(disposables)
    }

    private fun showTermsOfUse() {
        viewModel.sendTermsOfUseUsage()
        val intent = Intent(ConnectApp.getContext(), LegalNoticeActivity::class.java)
        // These extra key and value strings match LegalNoticeActivity's fragmentToDisplay and
        // termsOfUseFragment constants.
        intent.putExtra("fragmentToDisplay", "termsOfUseFragment")
        val navigator = ActivityNavigator(ConnectApp.getContext())
        val navigatorDestination = navigator.createDestination().setIntent(intent)
        navigator.navigate(navigatorDestination, null, null, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A login redirect sets the in-progress flag before the token request. A missing
        // AuthorizationResponse ends the login with an external error.
        if (requestCode == getIntegerRes(R.integer.RC_LOGIN)) {
            viewModel.isLoggingInProgress.value = true
            val response = AuthorizationResponse.fromIntent(data!!)
            AuthorizationException.fromIntent(data)

            if (response != null) {
                viewModel.requestTokenAndAuthorize(response, applicationContext)
            } else {
                viewModel.endLogin(Either.Failure(ErrorType.ExternalError))
            }
        } else if (requestCode == getIntegerRes(R.integer.RC_LOGOUT_MS)) {
            // Only the RC_LOGOUT_MS result hides the indicator shown by logoutIfNeeded.
            hideWaitingIndicator()
        }
    }
}

/**
 * Each emission loads the shake animation again and starts it; the returned Disposable ends the
 * subscription.
 */
fun View.shake(context: Context, signal: Observable<Unit>): Disposable {
    return signal.subscribe {
        val animShake = AnimationUtils.loadAnimation(context, R.anim.shake)
        startAnimation(animShake)
    }
}

/**
 * Works like shake, but plays the blink animation on each emission.
 */
fun View.blink(context: Context, signal: Observable<Unit>): Disposable {
    return signal.subscribe {
        val animBlink = AnimationUtils.loadAnimation(context, R.anim.blink)
        startAnimation(animBlink)
    }
}

/**
 * Visible maps to VISIBLE and anything else to whenNotVisible, GONE by default. Nothing animates
 * when the view already has that visibility; otherwise the fade animation starts and the
 * visibility is set at once.
 */
fun View.fade(context: Context, isVisible: Observable<Boolean>, whenNotVisible: Int = View.GONE): Disposable = isVisible.subscribe { visible ->
    val visibility = if (visible) View.VISIBLE else whenNotVisible
    if (this.visibility == visibility) return@subscribe

    val animFade = AnimationUtils.loadAnimation(context, if (visible) androidx.transition.R.anim.abc_fade_in else androidx.transition.R.anim.abc_fade_out)
    startAnimation(animFade)
    this.visibility = visibility
}
