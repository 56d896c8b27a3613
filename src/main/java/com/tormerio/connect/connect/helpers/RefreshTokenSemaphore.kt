/*
 * Lets one thread at a time run a token refresh while other threads wait or back off. One lock
 * guards the isRefreshing flag, and a condition wakes waiters. Callers take the semaphore with
 * acquire or tryAcquire and must call releaseSemaphore to clear the flag and wake every waiter.
 */
package com.tormerio.connect.connect.helpers

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class RefreshTokenSemaphore {
    private var isRefreshing = false
    private val refreshingEvent = ReentrantLock()
    private val condition = refreshingEvent.newCondition()

    fun acquire() {
        refreshingEvent.withLock {
            // The loop re-checks the flag after each wakeup, because another waiter may have
            // claimed the refresh first.
            while (isRefreshing) {
                condition.await()
            }
            isRefreshing = true
        }
    }

    fun waitForEnd() {
        refreshingEvent.withLock {
            // Waits for the next signal without checking the flag, so it blocks until some later
            // releaseSemaphore call.
            condition.await()
        }
    }

    fun tryAcquire(): Boolean {
        return refreshingEvent.withLock {
            if (isRefreshing) {
                return@withLock false
            } else {
                isRefreshing = true
                return@withLock true
            }
        }
    }

    fun releaseSemaphore() {
        refreshingEvent.withLock {
            isRefreshing = false
            condition.signalAll()
        }
    }
}
