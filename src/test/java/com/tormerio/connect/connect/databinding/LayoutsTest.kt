package com.tormerio.connect.connect.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every layout holds the views (ids and types) that its committed binding class binds. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun `each binding class inflates its layout`() {
        // Created, not started: fragments named in a layout stop at their onCreate, as they do when
        // their own activity inflates the layout in its onCreate.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val parent = FrameLayout(activity)
        val bindings = File("src/main/java/com/tormerio/connect/connect/databinding").list()!!
            .map { it.removeSuffix(".java") }
        val failures = bindings.mapNotNull { name ->
            val inflate = Class.forName("${javaClass.`package`!!.name}.$name").getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            try {
                inflate.invoke(null, activity.layoutInflater, parent, false)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals(143, bindings.size)
        assertEquals(emptyList<String>(), failures)
    }
}
