/*
 * Holds a survey's configuration id, title and questions, read from JSON by Gson and passed
 * between Android components as a Parcelable. The Parcel constructor must read the fields in the
 * order writeToParcel writes them: int, string, typed list.
 */
package com.tormerio.connect.connect.models.feedback

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedbackSurveyModel (@SerializedName("ConfigurationId") var configurationId : Int,
                                @SerializedName("Title") var title : String= "",
                                @SerializedName("SurveyQuestions") var feedbackSurveyQuestions : MutableList<FeedbackSurveyQuestion> = mutableListOf()): Parcelable {

    /**
     * If the parcel yields a null string or list, the field falls back to empty, the same as the
     * constructor defaults.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.createTypedArrayList(FeedbackSurveyQuestion.CREATOR) ?: mutableListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(configurationId)
        parcel.writeString(title)
        parcel.writeTypedList(feedbackSurveyQuestions)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true when there are no questions, whatever the title holds.
     */
    fun isEmpty(): Boolean {
        return feedbackSurveyQuestions.isEmpty()
    }

    /**
     * The companion is named CREATOR, which makes it the static field that Android uses to rebuild
     * instances; newArray returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackSurveyModel> {
        override fun createFromParcel(parcel: Parcel): FeedbackSurveyModel {
            return FeedbackSurveyModel(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackSurveyModel?> {
            return arrayOfNulls(size)
        }
    }
}
