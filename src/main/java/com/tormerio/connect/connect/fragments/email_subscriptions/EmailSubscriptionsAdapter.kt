/*
 * RecyclerView adapter that lists alert subscriptions for one Frequency. Each row is an
 * EmailSubscriptionsCell inflated from a layout. Each bind builds a fresh
 * EmailSubscriptionsCellViewModel from the whole list, the row position and the frequency, then
 * publishes it into that cell's subject.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.models.email_subscriptions.Frequency

import java.util.ArrayList

class EmailSubscriptionsAdapter(
        var alertSubscriptions: ArrayList<AlertSubscription>?,
        val frequency: Frequency,
        val context: Context)
    : RecyclerView.Adapter<EmailSubscriptionsAdapter.ViewHolder>() {

    class ViewHolder(val view: EmailSubscriptionsCell) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The layout's root must be an EmailSubscriptionsCell, or this cast throws.
         */
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.email_subscriptions_cell, parent, false)
                as EmailSubscriptionsCell

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both count as zero rows, so rows are bound only while the
        // list is non-null and has items.
        if (alertSubscriptions == null || alertSubscriptions!!.isEmpty()) {
            return 0
        }
        return alertSubscriptions!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The view model receives the full list plus an index rather than the single subscription,
        // and a new one is made on every bind.
        val viewModel = EmailSubscriptionsCellViewModel(
                this.alertSubscriptions!!, position, this.frequency)

        holder.view.viewModel.onNext(viewModel)
    }
}
