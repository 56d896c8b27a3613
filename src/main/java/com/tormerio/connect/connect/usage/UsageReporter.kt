/*
 * Buffers usage events in memory, split into two lists by their isConnect flag, and later flushes
 * them to a UsageProvider. Nothing is sent until allowSendingToBackend creates the provider and
 * starts a two-second timer. Each tick sends the Connect list and then the Firebase list,
 * replacing each sent list with a new empty one. report and both send methods are synchronized on
 * this object, so a tick cannot interleave with report.
 */
package com.tormerio.connect.connect.usage

import com.tormerio.connect.connect.providers.UsageProvider
import com.tormerio.connect.connect.usage.firebase_usage.FirebaseUsageEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

object UsageReporter {
    private var firebaseEvents : MutableList<FirebaseUsageEvent> = mutableListOf()
    private var connectEvents : MutableList<ConnectUsageEvent> = mutableListOf()
    /**
     * Null until allowSendingToBackend runs. While null, events keep accumulating and setUserId
     * does nothing.
     */
    private var usageProvider : UsageProvider ?= null
    private val disposable = CompositeDisposable()

    fun setFirebaseEvents(firebaseEvents: MutableList<FirebaseUsageEvent>) {
        this.firebaseEvents = firebaseEvents
    }

    fun getFirebaseEvents() = firebaseEvents

    fun allowSendingToBackend() {
        initializeUsageProvider()
        initializeScheduler()
    }

    @Synchronized
    fun report(usageEvent: UsageEvent) {
        if (usageEvent.isConnect) {
            // The flag must match the runtime type, or the cast throws ClassCastException.
            connectEvents.add(usageEvent as ConnectUsageEvent)
        } else {
            firebaseEvents.add(usageEvent as FirebaseUsageEvent)
        }
    }

    fun clearUsage() {
        connectEvents = mutableListOf()
        firebaseEvents = mutableListOf()
    }

    fun setUserId(userId: String) {
        usageProvider?.setUserId(userId)
    }

    /**
     * Sends a single space rather than an empty string.
     */
    fun resetUserId() = setUserId(" ")

    private fun initializeUsageProvider() {
        if (usageProvider != null) return
        usageProvider = UsageProvider()
    }

    private fun initializeScheduler(){
        // A live subscription means the timer already runs, so repeated calls start no second one.
        if (disposable.size() > 0) {
            return
        }
        Observable.interval(2000L, TimeUnit.MILLISECONDS)
            .timeInterval()
            .observeOn(Schedulers.single())
            .subscribe {
                sendConnectUsage()
                sendFirebaseUsage()
            }.addTo(disposable)
    }

    @Synchronized
    fun sendConnectUsage() {
        if (connectEvents.isNotEmpty()) {
            if (usageProvider != null) {
                usageProvider?.sendConnectUsage(connectEvents)
                // A new list is assigned rather than clearing the old one, so the list passed to
                // the provider is left intact.
                connectEvents = mutableListOf()
            }
        }
    }

    @Synchronized
    fun sendFirebaseUsage() {
        if (firebaseEvents.isNotEmpty()) {
            if (usageProvider != null) {
                usageProvider?.sendFirebaseUsage(firebaseEvents)
                firebaseEvents = mutableListOf()
            }
        }
    }
}
