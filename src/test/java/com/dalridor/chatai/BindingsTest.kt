/*
 * Inflates every generated view-binding class found among the compiled classes, through its static
 * inflate(LayoutInflater, ViewGroup, Boolean) method, under the app theme so themed attributes
 * resolve. Failures are collected rather than thrown, so one run lists every broken binding.
 */
package com.dalridor.chatai

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Every binding class inflates its layout: each bound id is there, on a view of its type. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.Theme_Chatai)
        val inflater = LayoutInflater.from(activity)
        val names = File("target/classes/com/dalridor/chatai/databinding").list()!!
            .filter { it.endsWith("Binding.class") }
        val failures = names.sorted().mapNotNull { file ->
            val cls = Class.forName("com.dalridor.chatai.databinding." + file.removeSuffix(".class"))
            try {
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, FrameLayout(activity), false)
                // Only exceptions thrown inside inflate are caught and reported; reflection errors
                // end the test.
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${cls.simpleName}: ${e.cause}"
            }
        }
        // Without this count, an empty directory would produce no failures and pass.
        assertEquals(291, names.size)
        assertEquals(emptyList<String>(), failures)
    }
}
