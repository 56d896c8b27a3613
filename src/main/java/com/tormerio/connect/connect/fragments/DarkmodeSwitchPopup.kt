/*
 * Shows the dark mode switch screen inside a Material bottom sheet that opens fully expanded.
 * onCreate sets the sheet style, onCreateView builds an empty transparent container whose id is
 * R.id.darkmode_switch_layout, and onViewCreated registers the expand-on-show listener before
 * DarkmodeSwitchFragment.run fills that container. The caller's onThemeChanged callback is passed
 * through to that screen, and its onClose dismisses the sheet.
 */
package com.tormerio.connect.connect.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.fragments.darkmode_switch.DarkmodeSwitchFragment
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import javax.inject.Inject

@Suppress("UNUSED")
class DarkmodeSwitchPopup(private var onThemeChanged: () -> Unit) : BottomSheetDialogFragment() {
    /**
     * Fragments the system recreates are built through the no-argument constructor, and in that
     * case onThemeChanged becomes an empty lambda that does nothing.
     */
    constructor() : this({})

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    init {
        // Injection at construction sets crashReportingInteractor before any callback uses it.
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return FrameLayout(requireContext()).apply {
            background = ColorDrawable(Color.TRANSPARENT)
            layoutParams = params
            // DarkmodeSwitchFragment.run is given this same id, so the container and the call must
            // agree.
            id = R.id.darkmode_switch_layout
            fitsSystemWindows = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the style to apply.
        setStyle(STYLE_NORMAL, R.style.customer_care_popup_style)
    }

    /**
     * Registers a show listener that expands the sheet frame. It does nothing if the dialog is
     * null, and errors while registering are reported and logged.
     */
    private fun forceExpandedState() {
        dialog?.let { popupDialog ->
            try {
                popupDialog.setOnShowListener { dialogInterface ->
                    val bottomSheet = popupDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            } catch (e: Exception) {
                crashReportingInteractor.report(e)
                Log.e("DARKMODE_SWITCH_POPUP", e.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forceExpandedState()
        val activity = activity!!
        // The lambda reads the onThemeChanged property each time it is called, so it always
        // invokes the callback current at that moment.
        DarkmodeSwitchFragment.run(activity, childFragmentManager, R.id.darkmode_switch_layout, onClose = { dismiss() }, onThemeChanged = { onThemeChanged() } )
    }
}
