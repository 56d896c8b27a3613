/*
 * Holds the app-wide Dagger component. initial() must build it before anything reads
 * connectComponent or injects through it, as CredentialsService does in its constructor.
 */
package com.tormerio.connect.connect.global

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.helpers.RefreshTokenSemaphore
import com.tormerio.connect.connect.network.providers.ContextModule

object DaggerContainer {
    lateinit var connectComponent: ConnectComponent
    @JvmName("connectComponent") fun getConnectComponent() = connectComponent

    fun initial() {
        connectComponent = DaggerConnectComponent.builder()
            .contextModule(ContextModule(ConnectApp.context, RefreshTokenSemaphore()))
            .build()
    }
}
