/*
 * Application class that stores itself in a static field when the app starts, so static code can
 * reach the application context, and then runs a fixed startup sequence. onCreate must set that
 * field before initialStuff runs, because later startup steps read the static context. Subclasses
 * can override initialStuff. The shared shouldForceUpdate flag is watched for the rest of the
 * process's life.
 */
package com.tormerio.connect.connect

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.global.DarkmodeSwitch
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderPolly
import com.tormerio.connect.connect.helpers.LinkLauncher
import com.tormerio.connect.connect.interactors.FiltersInteractor
import com.tormerio.connect.connect.interactors.SearchFiltersInteractor
import com.tormerio.connect.connect.usage.UsageReporter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.net.CookiePolicy

open class ConnectApp : MultiDexApplication(), LifecycleObserver {

    companion object {
        private lateinit var connectApp: ConnectApp

        /**
         * Reading this before onCreate has assigned connectApp throws, since the lateinit field is
         * still unset.
         */
        val context: Context get() = connectApp.applicationContext
        /**
         * The property getter already compiles to getContext on the JVM, so this function is
         * renamed to context() to avoid a signature clash.
         */
        @JvmName("context") fun getContext() = context

        /**
         * Once initForceUpdateSubscriber has subscribed, any value other than false emitted here
         * opens the force-update link.
         */
        var shouldForceUpdate: Variable<Boolean> = Variable(false)
    }

    private val disposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // Must come before initialStuff, because FirebaseApp.initializeApp(context) reads it
        // through the companion.
        connectApp = this
        initialStuff()
    }

    protected open fun initialStuff() {
        DaggerContainer.initial()
        FirebaseApp.initializeApp(context)
        initializeCookieManager()
        initializeAmazonPolly()
        FiltersInteractor.clearFilters()
        SearchFiltersInteractor.clearFilters()
        initForceUpdateSubscriber()
        UsageReporter.allowSendingToBackend()
        DarkmodeSwitch.resetUIMode(applicationContext)
        DarkmodeSwitch.setTheme(applicationContext)
    }

    protected fun initializeCookieManager() {
        val cookieManager = java.net.CookieManager()
        // ACCEPT_ALL keeps cookies from every host, and setDefault makes this manager handle
        // cookies for java.net connections across the whole process.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        java.net.CookieHandler.setDefault(cookieManager)
    }

    protected fun initForceUpdateSubscriber() {
        shouldForceUpdate.observable.subscribe {
            if (it != false)
                LinkLauncher.openForceUpdate()
        }.addTo(disposable)
    }

    private fun initializeAmazonPolly() {
        VoiceReaderPolly.addContext(applicationContext)
    }

}
