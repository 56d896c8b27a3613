/*
 * An abstract LinearLayout wraps a subclass's row in a shared background layout with a divider,
 * and rebinds click handling whenever a new cell model is set. The constructor inflates both
 * bindings and starts watching viewModelCell. Each model that viewModelCell emits clears the
 * previous click subscriptions and calls bind. Margin and divider setters change the shared layout
 * after construction.
 */
package com.tormerio.connect.connect.fragments.document_list.cells

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import com.tormerio.connect.connect.databinding.BackgroudCellLayoutBinding
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

/**
 * bindingInflater inflates the subclass's row into the background's container and attaches it
 * there.
 */
abstract class BaseCellView<T : ViewBinding>(context: Context, private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T) : LinearLayout(context) {

    private var _binding: BackgroudCellLayoutBinding? = null
    private var _childViewBinding: T? = null

    var viewModelCell = VariableWithoutInit<CellViewModel>()

    /**
     * Cleared on every new model, so subscriptions made in bind last only until the next model
     * arrives.
     */
    var compositeDisposable = CompositeDisposable()
    /**
     * Holds the model subscription itself, which must outlive the per-model clears.
     */
    private val compositeDisposableBaseCell = CompositeDisposable()

    private val binding get() = _binding!!
    val childViewBinding: T
        get() = checkNotNull(_childViewBinding) { "Must only access binding while fragment is attached." }

    init {
        // createView runs during construction, so overrides run before subclass properties are
        // initialized.
        createView()
    }

    open fun createView(): View {
        _binding = BackgroudCellLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The child row is inflated only after the background exists, because it needs
        // cellFragmentContainer as its parent.
        _childViewBinding = bindingInflater.invoke(LayoutInflater.from(context), binding.cellFragmentContainer, true)
        viewModelBind()
        return binding.root
    }

    /**
     * Containers whose params are not margin params are silently left unchanged.
     */
    protected fun removeMargins() {
        (binding.cellFragmentContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
        (binding.cellFragmentDivider.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
    }

    private fun viewModelBind() {
        viewModelCell.observable.subscribe { viewModel ->
            compositeDisposable.clear()
            // Clearing first stops taps from still reaching an earlier model.
            bind(viewModel)
        }.addTo(compositeDisposableBaseCell)
    }

    open fun bind(viewModelCell: CellViewModel) {
        // throttleFirst passes only the first tap in each second, so a tap at 0.2s fires and one
        // at 0.9s is dropped. The cast always succeeds because CellViewModel extends
        // ClickDelayManagingViewModel.
        RxView.clicks(this)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { (viewModelCell as ClickDelayManagingViewModel).onClick(context) }
            .addTo(compositeDisposable)
    }

    fun setCellSeparator(topMargin: Int, bottomMargin: Int) {
        try {
            // Throws if the container's params are not margin params; the exception is
            // reported through the current cell model instead of propagating.
            val params = binding.cellFragmentContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Only the vertical margins are set, and the horizontal margins become 0.
            params.setMargins(0, topMargin, 0, bottomMargin)
            binding.cellFragmentContainer.layoutParams = params
        } catch (e: Exception) {
            // If no model has been set yet, the exception is dropped.
            viewModelCell.value?.onException(e)
        }
    }

    fun setCellDividerInvisible() {
        binding.cellFragmentDivider.visibility = GONE
    }
}
