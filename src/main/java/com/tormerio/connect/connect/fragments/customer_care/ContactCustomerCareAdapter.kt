/*
 * Lists support contacts in a RecyclerView, one SupportCell per entry, all sharing one
 * AndroidContactInteractor built from the adapter's Context. Each bind creates a fresh
 * SupportCellViewModel, pushes it into the cell's viewModel stream and routes clicks to it.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel

class ContactCustomerCareAdapter(private val contacts: Array<SupportContact>, private val context: Context): RecyclerView.Adapter<ContactCustomerCareAdapter.ViewHolder>() {

    val interactor = AndroidContactInteractor(context)

    class ViewHolder(val view: SupportCell): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast requires the root view of contact_customer_care_cell to be a SupportCell;
        // otherwise it throws.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_customer_care_cell, parent, false) as SupportCell
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        val viewModel = SupportCellViewModel(contact, interactor)
        holder.view.apply {
            // Passes the adapter's Context, not the cell's own.
            setOnClickListener { viewModel.onClick(this@ContactCustomerCareAdapter.context) }
            this.viewModel.onNext(viewModel)
        }
    }
}
