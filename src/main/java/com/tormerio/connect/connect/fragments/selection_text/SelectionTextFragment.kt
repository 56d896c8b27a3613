/*
 * Shows an overlay of the model's text in a selectable field without text input, with the
 * long-clicked word preselected. onCreateView inflates the binding and swaps the root layout's id.
 * onViewCreated then fills the text, makes the selection and wires up dismissal. A copy signal or
 * a tap on the dark background removes the fragment with a fade.
 */
package com.tormerio.connect.connect.fragments.selection_text

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.SelectionTextBinding

class SelectionTextFragment(private var vm: SelectionTextModel) : Fragment() {

    private var _binding: SelectionTextBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; at other times the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Generated once per instance and assigned to the constraint layout in onCreateView, replacing
     * the id from the layout file.
     */
    private var containerId = View.generateViewId()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SelectionTextBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val constraintLayout = root.findViewById<ConstraintLayout>(R.id.selection_text_constraint_layout)
        constraintLayout.id = containerId
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpEditText()
        setUpViewContainer()
    }

    @SuppressLint("CheckResult")
    private fun setUpEditText() {
        binding.selectableTextTextView.setLineSpacing(2f,1.4f)
        // TYPE_NULL declares no text input for the field while the text stays selectable.
        binding.selectableTextTextView.setRawInputType(InputType.TYPE_NULL)
        binding.selectableTextTextView.setText(vm.prepareText())
        // Every copy signal closes the overlay.
        binding.selectableTextTextView.isCopied.observable.subscribe { removeView() }
        // Must run after setText, because it searches the text that was just set.
        makeSelection()

        binding.selectableTextTextView.requestFocus()
        binding.selectableTextTextView.requestFocusFromTouch()
    }

    private fun makeSelection() {
        val editableText = binding.selectableTextTextView.text
        // Finds the first occurrence of the selected row, then shifts by relativeOffset. For
        // example, a row found at 40 with relativeOffset 5 and wordLength 4 selects 45 to 49. If
        // the row is not found, nothing is selected. longClickEvent must be set beforehand.
        val firstWordIndex = editableText!!.indexOf(vm.longClickEvent!!.selectedRow, startIndex = 0)
        if (firstWordIndex < 0) return
        binding.selectableTextTextView.setSelection(firstWordIndex + vm.longClickEvent!!.relativeOffset, firstWordIndex + vm.longClickEvent!!.wordLength + vm.longClickEvent!!.relativeOffset)
    }

    private fun setUpViewContainer() {
        binding.darkBackgroundContainer.setOnClickListener {
            removeView()
        }
    }

    private fun removeView() {
        // With no attached activity, every step is skipped and the fragment stays.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.setCustomAnimations(R.anim.fade_out, R.anim.fade_out)
        transaction?.remove(this)
        transaction?.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
