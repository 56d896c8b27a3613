/*
 * Sets usageEvent to carousel_scroll_ plus the parent document's getUsageFriendlyType() and
 * returns itself so calls can be chained.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.usage.NewUsageEvent

class CarouselScrolledEvent : NewUsageEvent() {
    fun withParentDocument(document: Document): NewUsageEvent {
        usageEvent = "carousel_scroll_${document.getUsageFriendlyType()}"
        return this
    }
}
