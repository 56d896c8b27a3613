package com.tormerio.connect.connect.activities.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tormerio.connect.connect.databinding.LoginWaitingIndicatorBinding

/**
 * Logo and progress bar shown over the login form while a login or logout runs.
 */
class LoginWaitingIndicatorFragment : Fragment() {
    private var _binding: LoginWaitingIndicatorBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginWaitingIndicatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
