/*
 * Holds an email cell's text and optional attachment, which Gson fills from the JSON keys
 * EmailText and Attachment.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell

import com.google.gson.annotations.SerializedName
import com.tormerio.connect.connect.models.document.Attachment

data class EmailData(@SerializedName("EmailText") val emailText: String,
                     @SerializedName("Attachment") val attachment: Attachment?)
