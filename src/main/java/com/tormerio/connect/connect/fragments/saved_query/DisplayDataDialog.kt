/*
 * Creates and shows a dialog listing DisplayData rows as soon as it is constructed. init inflates
 * the view binding with the activity's inflater, shows the dialog, then styles its window and
 * fills the recycler view with a DisplayDataAdapter. The window steps run after show() because
 * they work on the dialog that show() returns. The context passed in must be an AppCompatActivity,
 * or the cast in init throws ClassCastException.
 */
package com.tormerio.connect.connect.fragments.saved_query

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.DisplayDataDialogBinding
import com.tormerio.connect.connect.extensions.hideCustomDim
import com.tormerio.connect.connect.extensions.showCustomDim
import com.tormerio.connect.connect.global.DarkmodeSwitch
import com.tormerio.connect.connect.models.saved_query.DisplayData

class DisplayDataDialog(val context: Context, val displayData: List<DisplayData>) {
    private var dialog: AlertDialog
    private var alertView: DisplayDataDialogBinding

    init {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogSavedQuery)
        val inflater = (context as AppCompatActivity).layoutInflater
        alertView = DisplayDataDialogBinding.inflate(inflater)
        builder.setView(alertView.root)
        // show() both creates and displays the dialog; the returned instance is kept for the
        // window setup and the dim listener.
        dialog = builder.show()
        setupDialogWindow()
        setupDisplayData()
    }

    private fun setupDialogWindow() {
        dialog.window?.apply {
            setBackgroundDrawableResource(R.drawable.round_background_dialog)
            @Suppress("DEPRECATION")
            attributes = attributes

            // Custom dim overlay in dark mode, removed again when the dialog is cancelled
            if (DarkmodeSwitch.isDarkMode()) {
                // One drawable instance is passed to both showCustomDim and hideCustomDim, so the
                // hide call is given the same dim that was shown.
                val dim = ColorDrawable(ContextCompat.getColor(this@DisplayDataDialog.context, R.color.dimColor))
                dialog.showCustomDim(this@DisplayDataDialog.context, dim)
                dialog.setOnCancelListener { dialog.hideCustomDim(this@DisplayDataDialog.context, dim) }
            }
        }
    }

    private fun setupDisplayData() {
        alertView.displayDataRecyclerView.apply {
            adapter = DisplayDataAdapter(displayData)
            // With nested scrolling off, the list does not pass its scroll gestures on to a
            // scrolling parent.
            isNestedScrollingEnabled = false
            // Inside apply, context refers to the recycler view's own context, not to the dialog's
            // constructor parameter.
            layoutManager = LinearLayoutManager(context)
        }
    }


}
