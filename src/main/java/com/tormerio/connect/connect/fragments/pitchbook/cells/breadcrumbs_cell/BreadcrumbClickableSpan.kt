package com.tormerio.connect.connect.fragments.pitchbook.cells.breadcrumbs_cell

import android.view.View
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardFragment
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardViewModel
import com.tormerio.connect.connect.helpers.spans.ClickableNonunderlinedSpan
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument

/**
 * A tap opens the pitchcard with the breadcrumb's id; a breadcrumb without an id opens nothing.
 * The widget must sit inside a MainConnectActivity, or the cast throws.
 */
class BreadcrumbClickableSpan(private val pitchcardId: Int?) : ClickableNonunderlinedSpan() {

    override fun onClick(widget: View) {
        val id = pitchcardId ?: return
        val fragment = PitchcardFragment()
        fragment.viewModel = PitchcardViewModel(PitchcardDocument(id = id))
        (widget.context as MainConnectActivity).navigateTo(fragment)
    }
}
