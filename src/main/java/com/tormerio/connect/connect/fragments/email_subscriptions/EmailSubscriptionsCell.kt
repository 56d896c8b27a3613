/*
 * Row view for one email alert subscription, driven by a PublishSubject. Each view model the
 * adapter pushes fills the title, source and icon, then rewires the attachment button and the
 * on/off switch for that model. The subscription made in init is added to disposable.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.view.isVisible

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.models.email_subscriptions.AlertType

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class EmailSubscriptionsCell(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val disposable = CompositeDisposable()
    /**
     * A PublishSubject delivers only values emitted after subscribing. Because init subscribes at
     * construction, every onNext from the adapter reaches the handler.
     */
    var viewModel = PublishSubject.create<EmailSubscriptionsCellViewModel>()

    init {
        viewModel.subscribe { viewModel ->

            this.rootView.findViewById<TextView>(R.id.email_subscriptions_title).text = viewModel.alertSubscription.standaloneTitle
            this.rootView.findViewById<TextView>(R.id.email_subscriptions_source).text = viewModel.alertSubscription.source
            // DailySummary items get the summary drawable; every other alert type gets
            // service_alert.
            this.rootView.findViewById<ImageView>(R.id.email_subscriptions_icon).setImageResource(if (viewModel.alertSubscription.itemType == AlertType.DailySummary) R.drawable.summary else R.drawable.service_alert)

            setupBindings(viewModel)

        }.addTo(disposable)
    }

    fun setupBindings(viewModel: EmailSubscriptionsCellViewModel) {

        val attachments = this.rootView.findViewById<ImageButton>(R.id.email_subscriptions_as_attachment)
        // The attachment button is visible only when the option is enabled and the subscription is
        // switched on.
        attachments.isVisible = viewModel.attachmentsOptionEnabled && viewModel.switchChecked
        attachments.setOnClickListener {
            // The dialog offers a single checkbox whose initial state is read from the bound view
            // model when the button is clicked.
            val builder = AlertDialog.Builder(context, R.style.EmailNotifications)
            builder.setMultiChoiceItems(
                    arrayOf<CharSequence>(getStringRes(R.string.attachments_option_title)),
                    booleanArrayOf(viewModel.attachmentsOptionChecked)) { _, _, isChecked ->
                viewModel.updateAttachments(withAtachments = isChecked)
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        val switch = this.rootView.findViewById<Switch>(R.id.email_subscriptions_switch)
        // Clear the old listener before setting isChecked. Otherwise, setting the checked state on
        // a recycled row would fire the previous row's listener and call switch on the wrong view
        // model.
        switch.setOnCheckedChangeListener(null)
        switch.isVisible = viewModel.switchEnabled
        switch.isChecked = viewModel.switchChecked

        // On toggle, the view model is updated first. Attachment visibility then uses the new
        // isChecked value instead of the switchChecked value read at bind time.
        this.rootView.findViewById<Switch>(R.id.email_subscriptions_switch).setOnCheckedChangeListener { _, isChecked ->
            viewModel.switch(turnOn = isChecked)
            attachments.isVisible = viewModel.attachmentsOptionEnabled && isChecked
        }
    }
}
