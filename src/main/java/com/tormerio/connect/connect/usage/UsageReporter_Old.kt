/*
 * Holds one shared stream that NewUsageEvent.report pushes events onto for any subscribers.
 */
package com.tormerio.connect.connect.usage

import io.reactivex.subjects.PublishSubject

@Deprecated("This class is going to be removed when all the usage use new UsageReporter")
object UsageReporter_Old {
    val usage: PublishSubject<UsageEvent> = PublishSubject.create<UsageEvent>()
}
