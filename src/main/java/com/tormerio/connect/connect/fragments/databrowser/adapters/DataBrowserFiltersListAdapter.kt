/*
 * Shows a tree of filter models as flat list rows, each indented by its level and carrying a
 * switch. When the user flips a switch, that model's state spreads to every descendant and, where
 * the rules allow, up through its ancestors. Each affected model's own notifySelectionChanged
 * pushes the new state to its bound row. The adapter then emits all changed models together in a
 * single list. Parents and children are held through WeakReference, so nodes that have already
 * been collected are skipped.
 */
package com.tormerio.connect.connect.fragments.databrowser.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getDP
import com.tormerio.connect.connect.extensions.getFloatRes
import com.tormerio.connect.connect.models.databrowser.DataBrowserFilterModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

class DataBrowserFiltersListAdapter(var elements: List<DataBrowserFilterModel>) :
    RecyclerView.Adapter<DataBrowserFiltersListAdapter.ViewHolder>() {

    class ViewHolder(
        cell: LinearLayout,
        val textView: TextView,
        val switch: Switch
    ) : RecyclerView.ViewHolder(cell) {
        var selectionDisposable: Disposable? = null
    }

    /**
     * This flag is true only while one switch's cascade is running. Switches changed by that
     * cascade fire their own listeners, which return early, so one tap produces exactly one
     * emission.
     */
    var isNotifiedByParentOrChild: Boolean = false

    /**
     * For each user toggle, emits the tapped model first, followed by the updated ancestors and
     * then the descendants.
     */
    val notifySelectionChanged: PublishSubject<List<DataBrowserFilterModel>> = PublishSubject.create()

    val compositeDisposable = CompositeDisposable()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        val view = (layoutInflater.inflate(R.layout.databrowser_filter_item, parent, false) as LinearLayout)

        return ViewHolder(
            view,
            view.findViewById(R.id.title),
            view.findViewById(R.id.toggle)
        )
    }

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = elements[position]

        (holder.textView.layoutParams as LinearLayout.LayoutParams).run {
            // The start margin grows linearly with depth, so a level 2 item gets twice the indent
            // step.
            marginStart = getDP(R.dimen.databrowser_filter_indent_step) * item.level
            holder.textView.layoutParams = this
        }

        holder.textView.text = item.displayName
        holder.textView.textSize = getFloatRes(R.dimen.menu_1st_level_text_size)

        // The listener is removed before setting isChecked, so the recycled view's previous
        // listener does not fire for this bind.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = item.isChecked
        if (!item.isCheckable) {
            holder.switch.visibility = View.GONE
        } else {
            holder.switch.visibility = View.VISIBLE
        }
        // The listener reads the model from the tag at tap time, which means it always acts on the
        // model currently bound to the row.
        holder.switch.tag = item

        // Removing the subscription from the holder's previous bind also disposes it, so a
        // recycled row follows only its current model.
        holder.selectionDisposable?.let { compositeDisposable.remove(it) }
        holder.selectionDisposable = item.notifySelectionChanged.subscribe {
            holder.switch.isChecked = it
        }.addTo(compositeDisposable)

        holder.switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isNotifiedByParentOrChild) {
                return@setOnCheckedChangeListener
            }
            isNotifiedByParentOrChild = true

            val element = buttonView.tag as DataBrowserFilterModel
            element.isChecked = isChecked

            val list = mutableListOf(element)
            list.addAll(getParents(element, isChecked))
            list.addAll(getChildren(element.items, isChecked))
            isNotifiedByParentOrChild = false
            notifySelectionChanged.onNext(list)
        }
    }

    /**
     * Walks upward, giving each ancestor the same state. When checking, an ancestor is checked
     * only if all of its live children are checked. For example, if B is unchecked, checking A
     * leaves the parent alone, while checking B as well checks the parent and moves on to the
     * grandparent. When unchecking, the model is already false, so the sibling test is skipped and
     * every ancestor is unchecked.
     */
    private fun getParents(
        dataBrowserFilterModel: DataBrowserFilterModel,
        isChecked: Boolean
    ): MutableList<DataBrowserFilterModel> {
        val updatedElement: MutableList<DataBrowserFilterModel> = ArrayList()
        dataBrowserFilterModel.parent?.get()?.let { parent ->

            if (dataBrowserFilterModel.isChecked) { // case when trying to unselect all elements for example
                // if there are not selected siblings, we do not have to send notifications to parents and parents of parents
                if (!areAllSiblingsSelected(dataBrowserFilterModel)) {
                    return updatedElement
                }
            }

            parent.isChecked = isChecked
            parent.notifySelectionChanged.onNext(isChecked)
            updatedElement.add(parent)
            updatedElement.addAll(getParents(parent, isChecked))
        }
        return updatedElement
    }

    /**
     * Returns true when the parent's items list is null or when no live sibling is unchecked.
     * Siblings that have been collected do not count.
     */
    private fun areAllSiblingsSelected(dataBrowserFilterModel: DataBrowserFilterModel): Boolean {
        // get all unselected siblings
        return dataBrowserFilterModel.parent?.get()?.items?.filter {
            it.get() != null && !it.get()!!.isChecked
        }.isNullOrEmpty()
    }

    /**
     * Works depth-first, handling each live child and then its whole subtree, and sets all of them
     * to the same state whether or not they are checkable. A null list gives an empty result.
     */
    private fun getChildren(children: List<WeakReference<DataBrowserFilterModel>>?, isChecked: Boolean):
            MutableList<DataBrowserFilterModel> {
        val updatedElements: MutableList<DataBrowserFilterModel> = ArrayList()

        children?.forEach { element ->
            element.get()?.let {
                it.isChecked = isChecked
                it.notifySelectionChanged.onNext(isChecked)
                updatedElements.add(it)
                updatedElements.addAll(getChildren(it.items, isChecked))
            }
        }
        return updatedElements
    }
}
