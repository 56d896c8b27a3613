/*
 * Open event whose only parameter set here is the terms_of_use type.
 */
package com.tormerio.connect.connect.usage.events

class OpenTermsOfUseEvent : OpenItemEvent(Type.TermsOfUse)
