/*
 * Gives a pitchcard's id, title, icon id and disabled flag; the last two are nullable, so explicit
 * JSON nulls can reach them.
 */
package com.tormerio.connect.connect.models.pitchbook

import com.google.gson.annotations.SerializedName

data class PitchcardDocument(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("IconId")
    var iconId: String? = "",
    @SerializedName("IsDisabled")
    var isDisabled: Boolean? = false
)
