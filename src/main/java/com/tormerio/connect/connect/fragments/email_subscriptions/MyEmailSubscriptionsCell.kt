/*
 * Renders one email-subscription row. The cell owns a subject of row view models. For each
 * emission it fills the title, source and type icon, then rewires the option button and the on/off
 * switch. The button shows only when the row's frequency has an enabled option and the switch is
 * on. Tapping the button opens a dialog, and the choice is written back through the view model;
 * toggling the switch does the same for the subscription. Rows are recycled, so every emission
 * replaces the previous row's listeners.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.models.email_subscriptions.AlertType
import com.tormerio.connect.connect.models.email_subscriptions.Frequency

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class MyEmailSubscriptionsCell(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var viewModel: PublishSubject<MyEmailSubscriptionsCellViewModel>
    /**
     * Collects the subscription made in init.
     */
    val disposable = CompositeDisposable()

    init {
        viewModel = PublishSubject.create()
        viewModel.subscribe {
            rootView.findViewById<TextView>(R.id.my_email_subscriptions_title).text = it.alertSubscription.standaloneTitle
            rootView.findViewById<TextView>(R.id.my_email_subscriptions_source).text = it.alertSubscription.source
            rootView.findViewById<ImageView>(R.id.my_email_subscriptions_icon).setImageResource(
                when (it.alertSubscription.itemType) {
                    AlertType.DailySummary -> R.drawable.summary
                    AlertType.MySavedAlert -> R.drawable.document_icon
                    AlertType.ServiceAlert -> R.drawable.service_alert
                }
            )
            this.setupBindings(it)
        }.addTo(disposable)
    }

    // The same button offers attachments for immediate alerts and separate mails for daily ones.
    fun setupBindings(viewModel: MyEmailSubscriptionsCellViewModel) {
        val button = rootView.findViewById<ImageButton>(R.id.my_email_subscriptions_separate_mail)
        if (viewModel.frequency == Frequency.Immediate) {
            button.visibility =
            if (viewModel.attachmentsOptionEnabled && viewModel.switchChecked) View.VISIBLE else View.GONE
            button.setImageResource(R.drawable.attachment)
            button.setOnClickListener {
                val dialogBuilder = AlertDialog.Builder(context, R.style.EmailNotifications)
                // The dialog has a single checkbox preset from attachmentsOptionChecked. Each tick
                // calls updateAttachments at once, so the change is sent even before the dialog
                // closes.
                val alertDialog = dialogBuilder.setMultiChoiceItems(
                    arrayOf(getStringRes(R.string.attachments_option_title)),
                    booleanArrayOf(viewModel.attachmentsOptionChecked)
                ) { _, _, isChecked ->
                    viewModel.updateAttachments(isChecked)
                }.create()
                alertDialog.show()
            }
        } else if (viewModel.frequency == Frequency.Daily) {
            button.visibility =
            if (viewModel.separateMailOptionEnabled && viewModel.switchChecked) View.VISIBLE else View.GONE
            button.setImageResource(R.drawable.separate_mail)
            button.setOnClickListener {
                val dialogBuilder = AlertDialog.Builder(context, R.style.EmailNotifications)
                // Index 0 means not separate and index 1 means separate. For example, with
                // separateMailOptionChecked true, index 1 is preselected, and picking index 0
                // calls updateSendSeparately(false).
                val alertDialog = dialogBuilder.setSingleChoiceItems(
                    arrayOf(getStringRes(R.string.send_not_separate_option_title), getStringRes(R.string.send_separate_option_title)),
                    if (viewModel.separateMailOptionChecked) 1 else 0
                ) { _, which ->
                    viewModel.updateSendSeparately(which == 1)
                }.create()
                alertDialog.show()
            }
        }

        val switch = rootView.findViewById<Switch>(R.id.my_email_subscriptions_switch)
        // The old listener must be removed before isChecked is set. Otherwise setting the bound
        // state would fire the previous row's listener and send a spurious update.
        switch.setOnCheckedChangeListener(null)
        switch.visibility = if (viewModel.switchEnabled) View.VISIBLE else View.GONE
        switch.isChecked = viewModel.switchChecked

        rootView.findViewById<Switch>(R.id.my_email_subscriptions_switch).setOnCheckedChangeListener { _, isChecked ->
            viewModel.switch(isChecked)
            // Either flag is tested because the view model enables only the one matching its
            // frequency. For example, a Daily row with separateMailOptionEnabled true hides the
            // button when switched off and shows it again when switched on.
            button.visibility = if ((viewModel.separateMailOptionEnabled || viewModel.attachmentsOptionEnabled) && isChecked) View.VISIBLE else View.GONE
        }
    }
}
