/*
 * Shows a message and a retry button for an ErrorType. Both fields are read only in onViewCreated,
 * so they must be set before the fragment's view is created. FragmentBase sets both fields before
 * adding this screen.
 */
package com.tormerio.connect.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.events.getMessage

class ErrorScreenFragment : Fragment() {

    /**
     * When null, the message text is set to null and shows empty, and the retry button stays
     * visible.
     */
    var errorType: ErrorType? = null
    var handler: RetryHandling? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_error_screen, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retryButton = view.findViewById<Button>(R.id.retry_button)
        // Retrying a forbidden error cannot help, so the button is hidden only for ForbiddenError.
        retryButton?.visibility = if (errorType == ErrorType.ForbiddenError) View.GONE else View.VISIBLE
        retryButton?.setOnClickListener {
            // With no handler, pressing retry does nothing.
            handler?.onRetry()
        }
        view.findViewById<TextView>(R.id.error_message_text_view)?.text = errorType?.getMessage()
    }
}
