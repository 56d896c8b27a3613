/*
 * Base LinearLayout for pitchcard cells. Construction inflates the subclass's ViewBinding through
 * the supplied inflater and adds its root as the only child. It then subscribes to
 * viewModelCell.observable, so each emitted view model clears compositeDisposable and calls bind.
 * Subclasses override bind and put per-model subscriptions into compositeDisposable, which is
 * emptied before every rebind. The base subscription is kept apart in compositeDisposableBaseCell,
 * so clearing compositeDisposable never cancels it.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

@SuppressLint("ViewConstructor")
abstract class PitchcardBaseCellView<T : ViewBinding>(
    context: Context,
    private val bindingInflater: (layoutInflater: LayoutInflater, root: ViewGroup, addViewToRoot: Boolean) -> T
) : LinearLayout(context) {

    var _childViewBinding: T? = null
    /**
     * Throws IllegalStateException while _childViewBinding is still null, that is, before
     * createView has assigned it.
     */
    val childViewBinding: T
        get() = checkNotNull(_childViewBinding) { "Must only access binding while fragment is attached." }

    var viewModelCell = VariableWithoutInit<PitchcardCellViewModel>()

    var compositeDisposable = CompositeDisposable()
    private var compositeDisposableBaseCell = CompositeDisposable()

    init {
        // Runs during base construction, before the subclass's property initializers, so an
        // overriding createView or bind must not rely on subclass fields.
        createView()
    }

    open fun createView(): View = apply {
        val layoutInflater = LayoutInflater.from(context)
        // False keeps the inflater from attaching the root; the next line attaches it exactly
        // once.
        _childViewBinding = bindingInflater.invoke(layoutInflater, this, false)
        addView(childViewBinding.root)
        dividerDrawable = null

        viewModelBind()
    }

    // Rebinds the cell each time a new view model is set, dropping the previous bindings.
    private fun viewModelBind() {
        viewModelCell.observable.subscribe {
            // clear() disposes the previous model's subscriptions but keeps the composite usable
            // for the new bind.
            compositeDisposable.clear()
            bind(it)
        }.addTo(compositeDisposableBaseCell)
    }

    open fun bind(viewModelCell: PitchcardCellViewModel) {}
}
