/*
 * Holds the state of the cost-and-prices cell: the current row position as an observable Variable,
 * and a one-shot flag that suppresses the next timed advance. The position wraps around in both
 * directions over getCostAndPricesCount rows. A click is forwarded to the base onClick with a
 * callback that opens TableViewerActivity, passing it the table's title and HTML as JSON together
 * with usage data.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.cost_and_prices

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.ActivityNavigator

import com.google.gson.Gson
import com.tormerio.connect.connect.activities.article.TableViewerActivity
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.TableLinkData
import com.tormerio.connect.connect.usage.events.OpenTableViewerEvent

class CostAndPricesCellViewModel(document: Document) : DocumentListCellViewModel(document) {
    override var cellType: CellType = CellType.CostAndPrices
    /**
     * Set by freezeAutomateChange and consumed by the next canAutomateChange call.
     */
    var waitForAutomate = false

    var actualPosition = Variable(0)

    /**
     * Returns a lambda rather than navigating directly, so the base onClick runs it. A missing
     * table yields an empty title and empty content.
     */
    private fun openTableCallback(context: Context): (() -> Unit) {
        return {
            val bundle = Bundle()
            val tableTitle = this.document.costAndPricesTable?.title ?: ""
            val htmlContent = this.document.costAndPricesTable?.htmlContent ?: ""
            val data = TableLinkData(
                tableTitle,
                htmlContent
            )
            // The table data goes in as a Gson JSON string under "TableLinkData", and the usage
            // screen type goes in through JsonHelper under "UsageData".
            bundle.putString("TableLinkData", Gson().toJson(data))
            val usageData = JsonHelper.toJson(OpenTableViewerEvent.ScreenType.CostAndPrices)
            bundle.putString("UsageData", usageData)
            val navigator = ActivityNavigator(context)
            val destination = navigator.createDestination()
            val intent = Intent(context, TableViewerActivity::class.java)
            destination.setIntent(intent)
            navigator.navigate(destination, bundle, null, null)
        }
    }

    /**
     * Any callback passed in is ignored; openTableCallback is always the one used.
     */
    override fun onClick(context: Context, callback: (() -> Unit)?) {
        super.onClick(context, openTableCallback(context))
    }

    /**
     * For example, after a freeze the first call returns false and resets the flag, and the second
     * call returns true.
     */
    fun canAutomateChange(): Boolean {
        val automate = !waitForAutomate
        waitForAutomate = false
        return automate
    }

    fun freezeAutomateChange() {
        waitForAutomate = true
    }

    /**
     * Wraps forward: with a count of 3, position 2 becomes 0.
     */
    fun increaseActualPosition() {
        val intIndex = actualPosition.value
        if (intIndex < getCostAndPricesCount() - 1) {
            actualPosition.value = intIndex + 1
        } else {
            actualPosition.value = 0
        }
    }

    /**
     * Wraps backward: position 0 becomes the last index, count minus one.
     */
    fun decreaseActualPosition() {
        val intIndex = actualPosition.value
        if (intIndex > 0) {
            actualPosition.value = intIndex - 1
        } else {
            actualPosition.value = getCostAndPricesCount() - 1
        }
    }

    /**
     * The first row is excluded. A null table or null rows gives 1 - 1 = 0, and five rows give 4.
     */
    fun getCostAndPricesCount(): Int {
        val rowsCount = document.costAndPricesTable?.rows?.size ?: 1
        return rowsCount - 1
    }
}
