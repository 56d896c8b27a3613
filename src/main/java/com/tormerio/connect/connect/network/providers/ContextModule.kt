/*
 * Gives the graph the Context and RefreshTokenSemaphore passed in at construction. Callers must
 * therefore build this module themselves and hand it to the component.
 */
package com.tormerio.connect.connect.network.providers

import android.content.Context
import com.tormerio.connect.connect.helpers.RefreshTokenSemaphore
import dagger.Module
import dagger.Provides

@Module
class ContextModule(private val context: Context, private val refreshTokenSemaphore: RefreshTokenSemaphore) {
    @ApiFetcherScope
    @Provides fun getContext(): Context = context
    @ApiFetcherScope
    @Provides fun getRefreshTokenSemaphore(): RefreshTokenSemaphore = refreshTokenSemaphore
}
