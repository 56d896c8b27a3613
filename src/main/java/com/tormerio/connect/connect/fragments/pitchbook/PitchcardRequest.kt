/*
 * Carries a pitchcard id for a Gson-serialized request, defaulting to null.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import com.google.gson.annotations.SerializedName

data class PitchcardRequest(@SerializedName("pitchcardId") var pitchcardId: Int? = null)
