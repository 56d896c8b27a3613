/*
 * Keeps a separate list of items for each string id, with the newest item at the end. The lists
 * live in one shared mutable map.
 */
package com.tormerio.connect.connect.helpers

class Stack<T> {
    var stack: MutableMap<String, MutableList<T>> = mutableMapOf()

    fun addToStack(id: String, item: T) {
        val currentStack = stack[id] ?: mutableListOf<T>()
        currentStack.add(item)
        stack[id] = currentStack
    }

    fun getStack(id: String): MutableList<T> {
        // A missing id gets a new list that is not stored, so changes made to it are lost.
        return stack[id] ?: mutableListOf()
    }

    fun getCurrentFragment(currentId: String): T {
        return getStack(currentId).last()
    }

    /**
     * Keeps only the first item for the id and returns the items that were removed; an empty or
     * missing id throws.
     */
    fun clearStack(id: String): MutableList<T> {
        val stackCopy = getStack(id).toMutableList()
        stackCopy.removeAt(0)
        stack[id] = mutableListOf(getStack(id).first())
        return stackCopy
    }

    fun removeLastItem(id: String) {
        getStack(id).remove(getStack(id).last())
    }

    fun bringToFront(id: String, item: T){
        stack[id]?.remove(item)
        addToStack(id, item)
    }
}
