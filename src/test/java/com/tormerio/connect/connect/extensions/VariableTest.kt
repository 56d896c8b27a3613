/*
 * Checks the two observable holders: a Variable hands a new subscriber its current value and then
 * every value it is set to, while a VariableWithoutInit starts empty and emits only non-null
 * values.
 */
package com.tormerio.connect.connect.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VariableTest {

    @Test
    fun `a Variable gives its current value first, then each value set`() {
        val variable = Variable(1)
        val seen = mutableListOf<Int>()
        // The subscriber is called synchronously here, since seen is checked at once, with no
        // waiting.
        variable.observable.subscribe { seen.add(it) }
        variable.value = 2

        assertEquals(listOf(1, 2), seen)
        assertEquals(2, variable.value)
    }

    @Test
    fun `a VariableWithoutInit emits nothing until set, and null empties it without emitting`() {
        val variable = VariableWithoutInit<String>()
        val seen = mutableListOf<String>()
        variable.observable.subscribe { seen.add(it) }
        assertNull(variable.value)

        variable.value = "a"
        // Setting null clears the value, but subscribers receive nothing for it.
        variable.value = null

        assertEquals(listOf("a"), seen)
        assertNull(variable.value)
    }
}
