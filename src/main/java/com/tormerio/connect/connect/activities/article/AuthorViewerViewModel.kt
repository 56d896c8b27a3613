/*
 * Loads details for one author and lets the user phone or email that author. getAuthorDetails asks
 * the analyst provider for data and publishes the loading state, any error and the result through
 * three observable holders. call and email read the stored details, so they do nothing until a
 * successful load has filled them.
 */
package com.tormerio.connect.connect.activities.article

import androidx.lifecycle.ViewModel

import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.customer_care.ContactInteractor
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.AnalystDetailsData
import com.tormerio.connect.connect.models.document.AuthorData
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.IAnalystProvider

import javax.inject.Inject

class AuthorViewerViewModel(
    private val author: AuthorData,
    private val contactInteractor: ContactInteractor
) : ViewModel() {

    /**
     * Fills the two injected lateinit fields during construction, so they are set before any
     * method can run.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
    }

    @Inject
    lateinit var analystProvider: IAnalystProvider

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    var authorDetails: VariableWithoutInit<AnalystDetailsData> = VariableWithoutInit()
    var isLoading: VariableWithoutInit<Boolean> = VariableWithoutInit()
    var errorType: VariableWithoutInit<ErrorType> = VariableWithoutInit()

    fun getAuthorDetails() {
        isLoading.value = true
        // The first lambda handles failure and the second handles success. Both clear isLoading,
        // so the flag drops however the request ends.
        analystProvider.getAnalystDetails(author.id, { error ->
            errorType.value = error
            isLoading.value = false
        }, { data ->
            authorDetails.value = data
            isLoading.value = false
        })
    }

    fun call() {
        authorDetails.value?.phoneNumber?.let {
            contactInteractor.contactAnalyst(AnalystContact.PhoneNumber(it))
        }
    }

    fun email() {
        authorDetails.value?.email?.let {
            contactInteractor.contactAnalyst(AnalystContact.Mail(it))
        }
    }

    fun onExceptionDuringShowingErrorScreen(e: Exception) {
        crashReportingInteractor.report(e)
    }
}
