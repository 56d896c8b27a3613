/*
 * Holds a process-wide headline analysis URL that must be assigned before it is read.
 */
package com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis

class HeadlineAnalysisViewModel {
    companion object {
        lateinit var headlineAnalysisUrl: String
    }
}
