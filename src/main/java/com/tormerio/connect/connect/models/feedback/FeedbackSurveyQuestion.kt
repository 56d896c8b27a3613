/*
 * Holds one feedback survey question with its title and answer strings. Gson reads it from the
 * JSON keys QuestionTitle and Answers, and it implements Parcelable so Android components can pass
 * it between them.
 */
package com.tormerio.connect.connect.models.feedback

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeedbackSurveyQuestion(
        @SerializedName("QuestionTitle")
        var title: String = "",
        @SerializedName("Answers")
        var answers: MutableList<String> = mutableListOf()
) : Parcelable {
    /**
     * Reads the title and then the answers, the same order writeToParcel writes them in; a null
     * from the parcel becomes an empty title or an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createStringArrayList() ?: mutableListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(answers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackSurveyQuestion> {
        override fun createFromParcel(parcel: Parcel): FeedbackSurveyQuestion {
            return FeedbackSurveyQuestion(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackSurveyQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
