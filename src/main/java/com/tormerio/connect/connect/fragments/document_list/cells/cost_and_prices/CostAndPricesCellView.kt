/*
 * Shows one data row at a time from the document's cost-and-prices table and moves between rows on
 * swipes and on a repeating timer. bind casts the model and installs a swipe listener that moves
 * the model's position and freezes the next automatic step. The model's position observable drives
 * updateCell, which maps the position to a table row and fills the text fields from fixed cell
 * columns. Every 4.5 seconds a timer advances the position unless a swipe has set the freeze flag.
 * Both subscriptions are added to compositeDisposable.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.cost_and_prices

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.tormerio.connect.connect.databinding.CostAndPricesLayoutBinding
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.helpers.Ref

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CostAndPricesCellView(context: Context) :
    DocumentListBaseCellView<CostAndPricesLayoutBinding>(context, CostAndPricesLayoutBinding::inflate) {
    private val This = Ref(this)

    /**
     * The cell model must be a CostAndPricesCellViewModel, otherwise the cast throws a
     * ClassCastException.
     */
    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)

        setupCostAndPrices(cellViewModel as CostAndPricesCellViewModel)
    }

    /**
     * Column indexes into a row's cells: material 0, unit 1, price 2, last month 4, last year 6;
     * columns 3 and 5 are never displayed.
     */
    private var materialIndex = 0
    private val priceIndex = 2
    private val unitIndex = 1
    private val lastMonthIndex = 4
    private val lastYearIndex = 6

    private fun setupCostAndPrices(viewModel: CostAndPricesCellViewModel) {
        // The indicator count excludes the table's first row, so a five-row table shows four
        // steps.
        childViewBinding.costAndPricesProgress.itemCount = viewModel.getCostAndPricesCount();
        setOnTouchListener(object : OnSwipeTouchListener() {
            override fun onSwipeRight() {
                super.onSwipeRight()

                // A swipe right steps back and a swipe left steps forward; the freeze makes the
                // next timer tick skip its advance so the chosen row stays visible longer.
                viewModel.decreaseActualPosition()
                viewModel.freezeAutomateChange()
            }

            override fun onSwipeLeft() {
                super.onSwipeLeft()

                viewModel.increaseActualPosition()
                viewModel.freezeAutomateChange()
            }

            override fun onClick() {
                super.onClick()

                viewModel.onClick(context)
            }
        })

        // Every new position re-renders the cell; the view is read back through This.weak and the
        // update is skipped when that gives null.
        viewModel.actualPosition.observable.subscribe { index ->
            val v = This.weak
            v?.updateCell(viewModel, index)
        }.addTo(compositeDisposable)
        // timer plus repeat emits about every 4.5 seconds, and each tick is handled on the main
        // thread.
        Observable.timer(4500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .repeat()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // canAutomateChange clears the freeze as it reads it, so one swipe cancels exactly
                // one tick.
                if (viewModel.canAutomateChange()) {
                    viewModel.increaseActualPosition()
                }
            }.addTo(compositeDisposable)
    }


    /**
     * Text starting with "-" gets the red tone (255, 111, 115), anything else, including empty
     * text, the green tone (0, 226, 20).
     */
    private fun setupColor(view: TextView) {
        val (r, g, b) = if (view.text.startsWith("-", true)) {
            Triple(255, 111, 115)
        } else {
            Triple(0, 226, 20)
        }
        view.setTextColor(Color.rgb(r, g, b))
    }


    /**
     * Position 0 reads table row 1. A missing row leaves all five fields with null text; a present
     * row needs at least seven cells.
     */
    private fun updateCell(viewModel: CostAndPricesCellViewModel, position: Int) {
        childViewBinding.costAndPricesProgress.activePosition = position
        val cells = viewModel.document.costAndPricesTable?.rows?.getOrNull(positionInTable(position))?.cells
        childViewBinding.costAndPricesMaterial.text = cells?.get(materialIndex)
        childViewBinding.costAndPricesPrice.text = cells?.get(priceIndex)
        childViewBinding.costAndPricesUnit.text = cells?.get(unitIndex)
        childViewBinding.costAndPricesLastMonthValue.text = cells?.get(lastMonthIndex)
        childViewBinding.costAndPricesLastYearValue.text = cells?.get(lastYearIndex)
        // Colours are set after the texts because they depend on the new text's sign.
        setupColor(childViewBinding.costAndPricesLastMonthValue)
        setupColor(childViewBinding.costAndPricesLastYearValue)
    }

    /**
     * This is the inverse of the minus one in getCostAndPricesCount.
     */
    private fun positionInTable(position: Int): Int {
        // position 0 means second row
        return position + 1
    }
}
