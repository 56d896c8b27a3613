/*
 * Open event for the third-party libraries screen, typed third_party_libraries.
 */
package com.tormerio.connect.connect.usage.events

class OpenThirdPartyLibrariesEvent : OpenItemEvent(Type.ThirdPartyLibraries)
