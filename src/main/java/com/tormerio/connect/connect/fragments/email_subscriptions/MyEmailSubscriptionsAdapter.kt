/*
 * Shows a possibly null list of alert subscriptions in a RecyclerView. Each row is inflated as a
 * MyEmailSubscriptionsCell. On binding, the adapter builds a fresh
 * MyEmailSubscriptionsCellViewModel for that row's position and the adapter's single frequency. It
 * then pushes that view model into the cell's subject, and the cell redraws itself.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.models.email_subscriptions.Frequency

class MyEmailSubscriptionsAdapter(
    var alertSubscriptions: ArrayList<AlertSubscription>?,
    val frequency: Frequency,
    val context: Context
) : RecyclerView.Adapter<MyEmailSubscriptionsAdapter.ViewHolder>() {

    class ViewHolder(val view: MyEmailSubscriptionsCell) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_email_subscriptions_cell,
            parent,
            false) as MyEmailSubscriptionsCell
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        if (alertSubscriptions.isNullOrEmpty()) {
            return 0
        }

        return alertSubscriptions!!.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The whole list is passed by reference, so the view model's edits change this adapter's
        // items. The !! cannot fail here, because getItemCount returns 0 for a null list and no
        // row is ever bound.
        val viewModel = MyEmailSubscriptionsCellViewModel(alertSubscriptions!!, position, frequency)

        holder.view.viewModel.onNext(viewModel)
    }
}
