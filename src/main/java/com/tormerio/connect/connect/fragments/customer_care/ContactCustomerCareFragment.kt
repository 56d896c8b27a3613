/*
 * Shows the customer care contacts from a ContactCustomerCareViewModel in a vertical list.
 * viewModel is lateinit and never set here, so it must be assigned before onResume runs. The view
 * binding lives from onCreateView to onDestroyView.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.tormerio.connect.connect.databinding.ContactCustomerCareBinding

class ContactCustomerCareFragment : Fragment() {

    private var _binding: ContactCustomerCareBinding? = null

    lateinit var viewModel: ContactCustomerCareViewModel

    /**
     * Throws if used outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ContactCustomerCareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.contactCustomerCareList.apply {
            layoutManager = LinearLayoutManager(context)
            // Rebuilt on every resume, so the list starts fresh each time.
            adapter = ContactCustomerCareAdapter(viewModel.contacts, context)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
