/*
 * Dagger scope that keeps one instance per component using it.
 */
package com.tormerio.connect.connect.network.providers

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiFetcherScope
