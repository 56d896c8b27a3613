/*
 * Reuses the infogram card layout, restyled with the Tableau drawable, title and color, and has no
 * web view. A tap opens TableauActivity at most once per URL. The first tap marks the URL used and
 * navigates. A later tap while the URL is still marked asks the view model for a fresh URL
 * instead. Once that fetch has stored a new URL, the next tap navigates with it.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.navigation.ActivityNavigator

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.article.TableauActivity
import com.tormerio.connect.connect.databinding.InfogramCellBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.article_viewer.cells.GroupedCell
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel

class TableauCell(context: Context) : GroupedCell<InfogramCellBinding>(context, InfogramCellBinding::inflate) {

    lateinit var viewModel: TableauCellViewModel

    override fun bind(viewModelCell: CellViewModel) {
        super.bind(viewModelCell)
        viewModel = viewModelCell as TableauCellViewModel

        childViewBinding.menuItemImage.setImageDrawable(ContextCompat.getDrawable(context,
            R.drawable.tableau_link
        ))
        childViewBinding.infogramTitle.text = getStringRes(R.string.tableau_title)
        val color = ContextCompat.getColor(context, R.color.tableau_color)
        childViewBinding.infogramTitle.setTextColor(color)
        // The same color styles both the title text and the grouped card.
        setupColors(color)
        setupGroupedView(
            childViewBinding.infogramShadow,
            childViewBinding.infogramMainLinearLayout
        )
        childViewBinding.infogramLayout.setOnClickListener {
            openTableauFragment()
        }
    }

    private fun openTableauFragment() {
        // Trace: tap 1 sees false, sets it and navigates. Tap 2 calls reload and returns without
        // navigating. If the fetch stores a new URL, the flag clears and tap 3 navigates.
        // Otherwise the flag stays set, and tap 3 calls reload again.
        if (viewModel.wasUrlUsed) {
            viewModel.reload()
            return
        } else {
            // The flag is set before navigating, so a quick second tap reloads instead of opening
            // a second activity.
            viewModel.wasUrlUsed = true
        }
        val bundle = Bundle()
        bundle.putString("InfogramDataKey", viewModel.externalDynamicObject.url)
        // The title comes from a fixed string resource, unlike InfogramCell, which may send a
        // title taken from the page.
        bundle.putString("InfogramTitleKey", getStringRes(R.string.tableau_title))
        val navigator = ActivityNavigator(context)
        navigator.navigate(
            navigator.createDestination()
                .setIntent(Intent(context, TableauActivity::class.java)),
            bundle,
            null,
            null
        )
    }
}
