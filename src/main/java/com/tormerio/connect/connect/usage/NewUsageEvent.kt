/*
 * Builds one analytics event by chaining calls. Each with* method stores a string under a fixed
 * parameter key in a shared map and returns the same instance, so calls can be strung together.
 * The event name is set separately. report() hands the finished object to the legacy reporter's
 * subject, not to the newer buffered reporter.
 */
package com.tormerio.connect.connect.usage

open class NewUsageEvent : UsageEvent() {
    val analyticsParameterOperation: String = "operation"
    // Param Names
    val analyticsParameterDomain: String = "domain"
    val analyticsParameterDomainAndTitle: String = "domain_title"
    val analyticsParameterScreen: String = "screen"
    val analyticsParameterType: String = "type"


    val analyticsParameterPitchcardName: String = "pitchcard_name"
    val analyticsParameterItemID: String = "item_id"
    val analyticsParameterItemName: String = "item_name"
    val analyticsParameterItemList: String = "item_list"
    val analyticsParameterItemVariant: String = "item_variant"
    val analyticsEventSearch: String = "search"
    val analyticsEventMap: String = "map"
    val analyticsParameterSearchTerm: String = "search_term"
    val analyticsParameterCountry: String = "country"


    /**
     * Empty until withEventName runs; getEventName returns whatever value was set last.
     */
    var usageEvent: String = ""
    /**
     * Writing a key that is already present replaces its value. dumpParams returns this very map,
     * so changes to its result also change the event.
     */
    var dictionary: HashMap<String, Any> = HashMap()

    fun withEventName(eventName: String): NewUsageEvent {
        usageEvent = eventName
        return this
    }


    /**
     * Accepts any key, so it can also overwrite values stored by the named setters below.
     */
    fun with(key: String, value: String): NewUsageEvent {
        dictionary[key] = value
        return this
    }

    fun withItemId(itemId: String): NewUsageEvent {
        dictionary[analyticsParameterItemID] = itemId
        return this
    }

    fun withItemName(itemName: String): NewUsageEvent {
        dictionary[analyticsParameterItemName] = itemName
        return this
    }

    fun withPitchcardName(pitchcardName: String): NewUsageEvent {
        dictionary[analyticsParameterPitchcardName] = pitchcardName
        return this
    }

    fun withItemList(itemList: String): NewUsageEvent {
        dictionary[analyticsParameterItemList] = itemList
        return this
    }

    fun withItemListVariant(itemListVariant: String): NewUsageEvent {
        dictionary[analyticsParameterItemVariant] = itemListVariant
        return this
    }


    fun withDomainName(domainName: String): NewUsageEvent {
        dictionary[analyticsParameterDomain] = domainName

        return this
    }

    fun withScreenName(screenName: String): NewUsageEvent {
        dictionary[analyticsParameterScreen] = screenName

        return this
    }

    fun withType(type: String): NewUsageEvent {
        dictionary[analyticsParameterType] = type

        return this
    }

    /**
     * With domain "Home" and title "News" the value is "Home - News". With an empty domain it is
     * just "News". With an empty title it is the domain alone, even if that is empty too.
     */
    fun withDomainAndTitle(domain: String, title: String): NewUsageEvent {
        val str = "$domain - $title"
        var result = domain
        if (title.isNotEmpty()) {
            result = if (domain.isEmpty()) {
                title
            } else {
                str
            }
        }

        // Keeps only the first 100 characters, so a 120-character combination is cut to 100.
        if (result.length > 100) {
            result = result.substring(0, 100)
        }

        dictionary[analyticsParameterDomainAndTitle] = result

        return this
    }

    fun getEventName(): String {
        return usageEvent
    }

    fun dumpParams(): HashMap<String, Any> {
        return dictionary
    }

    /**
     * Only subscribers present at this moment receive the event, since a PublishSubject does not
     * replay past items.
     */
    fun report() {
        UsageReporter_Old.usage.onNext(this)
    }
}
