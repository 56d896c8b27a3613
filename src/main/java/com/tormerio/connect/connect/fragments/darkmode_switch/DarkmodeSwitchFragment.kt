/*
 * Slides in a panel with three radio buttons for dark mode: on, off or follow the system. The
 * companion's run builds the fragment, puts it in a container and wires closing. Picking a button
 * saves the choice, reports a usage event, applies the theme and calls onThemeChanged. Closing
 * goes through the closed subject, fed by the close button or by onDestroy. A one-shot
 * subscription on that subject lives in disposables, so it ends with the fragment.
 */
package com.tormerio.connect.connect.fragments.darkmode_switch

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.NavigationActivity
import com.tormerio.connect.connect.databinding.DarkmodeSwitchBinding
import com.tormerio.connect.connect.global.DarkmodeStatus
import com.tormerio.connect.connect.global.DarkmodeSwitch
import com.tormerio.connect.connect.helpers.KeyboardUtil
import com.tormerio.connect.connect.usage.firebase_usage.DarkmodeSwitchEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Every parameter has a default, so a no-argument constructor also exists; an instance made that
 * way gets the empty callback.
 */
class DarkmodeSwitchFragment(private val onThemeChanged: () -> Unit = {}) : Fragment() {
    private var _binding: DarkmodeSwitchBinding? = null

    // Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
    // NullPointerException.
    private val binding get() = _binding!!

    // Emits this fragment when it should close; run's subscription reacts only to the first
    // emission.
    val closed = PublishSubject.create<Fragment>()
    val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DarkmodeSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClose()
        setupHideKeyboard()
        // The saved option is checked before the listener is attached, so this first check does
        // not save, report or reapply the theme.
        setCheckedRadioButton()

        val radioGroup = binding.darkmodeSwitchRadioGroup
        addListenersToRadioButtons(radioGroup)
    }

    private fun setCheckedRadioButton() {
        when (DarkmodeSwitch.getSavedDarkmodeStatus(requireContext())) {
            DarkmodeStatus.on -> binding.darkmodeOn.isChecked = true
            DarkmodeStatus.off -> binding.darkmodeOff.isChecked = true
            DarkmodeStatus.system -> binding.darkmodeSystem.isChecked = true
        }
    }

    private fun addListenersToRadioButtons(radioGroup: RadioGroup) {
        // i is the id of the newly checked button. An id outside the three cases skips saving and
        // reporting but still runs the theme steps below.
        radioGroup.setOnCheckedChangeListener({ _: RadioGroup?, i: Int ->
            when (i) {
                R.id.darkmode_on -> {
                    DarkmodeSwitch.saveDarkmodeStatus(requireContext(), DarkmodeStatus.on)
                    DarkmodeSwitchEvent()
                        .withStatus(DarkmodeSwitchEvent.Status.On)
                        .report()

                }
                R.id.darkmode_off -> {
                    DarkmodeSwitch.saveDarkmodeStatus(requireContext(), DarkmodeStatus.off)
                    DarkmodeSwitchEvent()
                        .withStatus(DarkmodeSwitchEvent.Status.Off)
                        .report()
                }
                R.id.darkmode_system -> {
                    DarkmodeSwitch.saveDarkmodeStatus(requireContext(), DarkmodeStatus.system)
                    DarkmodeSwitchEvent()
                        .withStatus(DarkmodeSwitchEvent.Status.System)
                        .report()
                }
            }

            // The flag is true while setTheme and onThemeChanged run, then narrowed below.
            NavigationActivity.isThemeChanged = true
            // Keeps only the night bits of the current configuration, read before the theme is
            // applied.
            val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            DarkmodeSwitch.setTheme(requireContext())
            onThemeChanged()

            // Leaves the flag true only if the night bits differ after setTheme. If both reads
            // give UI_MODE_NIGHT_NO, it becomes false.
            NavigationActivity.isThemeChanged = (
                currentNightMode != (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            )

        })
    }

    private fun setupHideKeyboard() {
        // A click on the panel's own background hides the soft keyboard. view is already set when
        // onViewCreated runs.
        view?.setOnClickListener { view ->
            KeyboardUtil.hideKeyboard(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the view; binding must not be read after this.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtil.hideKeyboard(activity)
        // Skips the close signal once state has been saved, as when the activity is torn down for
        // a configuration change.
        if (!isStateSaved) {
            closed.onNext(this)
        }
        // Disposed after the emission above, so the close subscription can still react to it.
        disposables.dispose()
    }

    private fun setupClose() {
        binding.closeButton.setOnClickListener { view ->
            closed.onNext(this)
        }
    }

    companion object {
        /**
         * Runs the Darkmode Switch fragment
         */
        fun run(
            activitiy: Activity, fragmentManager: FragmentManager, layoutId: Int,
            onClose: (() -> Unit)? = null, onThemeChanged: () -> Unit
        ) {
            val fragment = DarkmodeSwitchFragment(onThemeChanged)
            runFragmentTransaction(fragmentManager, layoutId, fragment)

            KeyboardUtil.hideKeyboard(activitiy)

            // The commit runs later, so this subscription is in place before the close button can
            // emit.
            setupOnClose(fragment, fragmentManager, onClose)
        }

        private fun runFragmentTransaction(
            fragmentManager: FragmentManager,
            layoutId: Int,
            fragment: DarkmodeSwitchFragment
        ) {
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                // Replace removes whatever fragment currently sits in layoutId.
                replace(layoutId, fragment)
                commit()
            }
        }

        private fun setupOnClose(
            fragment: DarkmodeSwitchFragment,
            fragmentManager: FragmentManager,
            onClose: (() -> Unit)? = null
        ) {
            // take(1) lets only the first close count, so a close click followed by onDestroy does
            // not remove the fragment or call onClose twice.
            val onCloseSubscription = fragment.closed
                .take(1)
                .subscribe({ fragment_id ->
                    if (onClose != null) {
                        onClose()
                    } else {
                        fragmentManager.beginTransaction().apply {
                            // The same exit animation is given for both slots; a remove only plays
                            // the exit one.
                            setCustomAnimations(R.anim.slide_out_down, R.anim.slide_out_down)
                            remove(fragment_id)
                            commit()
                        }
                    }
                })

            onCloseSubscription.addTo(fragment.disposables)
        }
    }
}
