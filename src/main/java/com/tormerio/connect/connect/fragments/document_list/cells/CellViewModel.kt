/*
 * An abstract base for cell models that gets crash reporting and date helpers injected when it is
 * built, carries the cell and group types, and has hooks for reporting exceptions and preparing a
 * cell.
 */
package com.tormerio.connect.connect.fragments.document_list.cells

import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor

import javax.inject.Inject

abstract class CellViewModel(): ClickDelayManagingViewModel() {
    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor
    @Inject
    lateinit var dateHelper: DateHelper
    open var cellType = CellType.Simple

    open var groupCellType = GroupCellType.None

    init {
        // Injection runs in init, so the lateinit fields can be used as soon as construction
        // finishes.
        DaggerContainer.connectComponent.inject(this)
    }

    fun onException(exception: Exception) {
        crashReportingInteractor.report(exception)
    }

    /**
     * An empty default, so subclasses override it only when they need setup.
     */
    open fun prepareCell() { }
}
