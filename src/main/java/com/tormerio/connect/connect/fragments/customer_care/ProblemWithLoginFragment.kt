/*
 * Shows the problem-with-login screen and forwards clicks on its contact button to its view model,
 * which the flow then turns into the next step. viewModel must be set before the fragment resumes,
 * as navigate does.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tormerio.connect.connect.databinding.ProblemWithLoginBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ProblemWithLoginFragment : Fragment() {
    private var _binding: ProblemWithLoginBinding? = null
    private val binding get() = _binding!!

    lateinit var viewModel: ProblemWithLoginFragmentViewModel
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProblemWithLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on each resume and cleared on pause, so at most one click subscription exists
        // while the fragment is visible.
        RxView.clicks(binding.contactCustomerCareButton).map(AnyToUnit)
            .subscribe {
                viewModel.openContactCustomerCare()
            }.addTo(disposables)
    }

    override fun onPause() {
        // clear, unlike dispose, keeps disposables usable for the next onResume.
        disposables.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
