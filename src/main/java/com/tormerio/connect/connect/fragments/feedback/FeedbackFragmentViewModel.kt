/*
 * Stores a feedback survey's answers in the app database and reads them back. restoreFromDatabase
 * returns an Observable that loads the rows for the survey's configurationId on an io thread. It
 * pairs each answer with its stored question number. safeFeedbackState replaces the stored rows
 * with a new list. deleteFeedbackFromDb removes them. Both writes are queued on the same single
 * scheduler, so they run in the order they were scheduled.
 */
package com.tormerio.connect.connect.fragments.feedback

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.database.FeedbackEntity
import com.tormerio.connect.connect.models.feedback.FeedbackAnswerModel
import com.tormerio.connect.connect.models.feedback.FeedbackSurveyModel
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FeedbackFragmentViewModel(
    var feedbackSurveyModel: FeedbackSurveyModel
    ) : ViewModel(), AppScreenUsageSending {
    override var usageScreenId = UsageScreenId.Feedback

    /**
     * The database instance is fetched right away, but the query inside map runs only when
     * subscribed, and subscribeOn moves it to an io thread. It emits one list, which is empty when
     * no rows match.
     */
    fun restoreFromDatabase(): Observable<List<Pair<FeedbackAnswerModel, Int>>> {
        val db = AppDatabase.getInstance(ConnectApp.context)
        return Observable.just(db)
            .subscribeOn(Schedulers.io())
            .map {
                // configurationId is read from the var property when the query runs, not when this
                // method is called. Each row's questionNumber comes back beside its answer, so
                // callers can restore the original order.
                db.feedbackDao().getByConfigurationId(feedbackSurveyModel.configurationId).map {
                    Pair(
                        FeedbackAnswerModel(
                            it.questionTitle,
                            it.SelectedAnswer,
                        ),
                        it.questionNumber
                    )
                }
            }
    }

    /**
     * The configuration id comes from the parameter, not from feedbackSurveyModel, so the caller
     * decides which survey the rows belong to.
     */
    fun safeFeedbackState(feedback: List<FeedbackAnswerModel>, configurationId: Int) {
        val feedbackForSaving = mutableListOf<FeedbackEntity>()
        // questionNumber is the list position: three answers are stored as questions 0, 1 and 2.
        // An empty list stores no rows, but the delete below still runs.
        for (index in 0 until feedback.size) {
            feedbackForSaving.add(
                FeedbackEntity(
                    configurationId = configurationId,
                    questionNumber = index,
                    questionTitle = feedback[index].questionTitle,
                    SelectedAnswer = feedback[index].selectedAnswer,
                )
            )
        }
        // The write runs on the single scheduler's thread, one after another, so this method returns
        // before any row is stored.
        Schedulers.single().scheduleDirect {
            val db = AppDatabase.getInstance(ConnectApp.context)
            val dao = db.feedbackDao()
            // The delete is queued in the same task before the insert, so it cannot remove the
            // rows inserted here.
            dao.deleteAll()
            dao.insertAll(feedbackForSaving)
            db.close()
        }
    }

    fun deleteFeedbackFromDb() {
        // This uses the same single scheduler as safeFeedbackState, so a delete called after a
        // save runs after that save's insert.
        Schedulers.single().scheduleDirect {
            val db = AppDatabase.getInstance(ConnectApp.context)
            db.feedbackDao().deleteAll()
            db.close()
        }
    }
}
