/*
 * A row view that redraws itself each time a SupportCellViewModel is pushed into its viewModel
 * subject, showing or hiding the icon and separator and setting the title. The subscription is
 * made once at construction and kept in disposable.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tormerio.connect.connect.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SupportCell(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    val disposable = CompositeDisposable()

    var viewModel = PublishSubject.create<SupportCellViewModel>()

    init {
        // The children are looked up again on every emission, so the row's layout must already be
        // inflated before the first onNext.
        viewModel.subscribe { viewModel ->
            findViewById<ImageView>(R.id.support_cell_icon)
                .visibility = if (viewModel.hasIcon) View.VISIBLE else View.INVISIBLE
            findViewById<TextView>(R.id.support_cell_title).text =
                viewModel.title
            findViewById<View>(R.id.support_cell_separator).visibility =
                if (viewModel.hasSeparator) View.VISIBLE else View.INVISIBLE
        }.addTo(disposable)
    }
}
