/*
 * Declares the two contact actions, for analysts and for support, that AndroidContactInteractor
 * implements.
 */
package com.tormerio.connect.connect.fragments.customer_care

import com.tormerio.connect.connect.activities.article.AnalystContact

interface ContactInteractor {
    fun contactAnalyst(analystContact: AnalystContact)
    fun contactSupport(contact: SupportContact)
}
