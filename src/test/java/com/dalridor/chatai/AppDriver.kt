package com.dalridor.chatai

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app under Robolectric as a user would: from its launcher, through visible views. */
object AppDriver {
    /** Starts the stand-in backend on a free port and points the app's host setting at it. */
    fun startServer(): BackendServer =
        BackendServer.start(0).also { System.setProperty("chatai.host", it.baseUrl()) }

    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper until [cond] holds, so background calls can come back. */
    fun waitFor(timeoutMs: Long = 8000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    /** The window roots on screen, bottom first (activities, then dialogs above them). */
    fun roots(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }

    fun texts(): List<String> = roots().flatMap { texts(it) }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the top-most visible view showing [text] (or its clickable parent). */
    fun click(text: String) {
        val view = roots().reversed().firstNotNullOfOrNull { find(it, text) }
            ?: throw AssertionError("no view shows \"$text\" in ${texts()}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
