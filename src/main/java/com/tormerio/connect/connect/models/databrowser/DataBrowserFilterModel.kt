/*
 * A filter tree node whose children and parent are weak references, so the links themselves don't
 * keep other nodes alive.
 */
package com.tormerio.connect.connect.models.databrowser

import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.ArrayList

data class DataBrowserFilterModel (
        var name: String = "",
        var id: String = "",
        var isChecked: Boolean = false,
        var isCheckable: Boolean = true,

        var displayName: String = "",
        var level: Int = 0,
        var items: ArrayList<WeakReference<DataBrowserFilterModel>>? = null,
        var parent: WeakReference<DataBrowserFilterModel>? = null) {

    /**
     * Declared outside the constructor, so data-class equals and copy ignore it, and each copy
     * gets a fresh subject.
     */
    val notifySelectionChanged: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
}
