/*
 * Shows a breadcrumbs cell. Each BreadcrumbData becomes a SpannableString covered by a
 * BreadcrumbClickableSpan, and the pieces are joined with " / " into the breadcrumbs text. For
 * example, titles "A" and "B" give "A / B", where only the letters are clickable.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.breadcrumbs_cell

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.tormerio.connect.connect.databinding.PitchcardBreadcrumbsCellBinding
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel

class PitchcardBreadcrumbsCellView(context: Context) :
    PitchcardBaseCellView<PitchcardBreadcrumbsCellBinding>(context, PitchcardBreadcrumbsCellBinding::inflate) {

    override fun bind(cellViewModel: PitchcardCellViewModel) {
        super.bind(cellViewModel)

        (cellViewModel as PitchcardBreadcrumbsCellViewModel).let {
            // Without LinkMovementMethod, taps would not reach the clickable spans.
            childViewBinding.breadcrumbs.movementMethod = LinkMovementMethod.getInstance()
            childViewBinding.breadcrumbs.text =
                it.data.filter { data -> data.title != null }.map { model ->
                    convert(model)
                }.joinToSpannedString(" / ")
        }
    }

    private fun convert(breadcrumbData: BreadcrumbData): SpannableString {
        return SpannableString(breadcrumbData.title).apply {
            val spanType = BreadcrumbClickableSpan(breadcrumbData.id)
            this.setSpan(spanType, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }
}
