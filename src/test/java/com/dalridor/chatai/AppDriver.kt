package com.dalridor.chatai

import android.app.Activity
import android.content.Intent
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
import org.robolectric.android.controller.ActivityController

/** Drives the app under Robolectric as a user would: from its launcher, through visible views. */
object AppDriver {
    /** Starts the stand-in backend on a free port and points the app's host setting at it. */
    fun startServer(): BackendServer =
        BackendServer.start(0).also { System.setProperty("chatai.host", it.baseUrl()) }

    private val screens = mutableListOf<ActivityController<Activity>>()

    /** Starts the app from its launcher intent, as a tap on its icon does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        screens.clear()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return current()
    }

    /** The screen on top. */
    fun current(): Activity = screens.last().get()

    private fun open(intent: Intent) {
        screens.lastOrNull()?.get()?.window?.decorView?.visibility = View.INVISIBLE
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        screens += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Opens the screens the app started and closes those it finished, as the system does. */
    private fun follow() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) open(app.nextStartedActivity ?: break)
        for (screen in screens.toList().asReversed()) {
            if (!screen.get().isFinishing || screens.size == 1) continue
            screen.pause().stop().destroy()
            screens.remove(screen)
            screens.last().get().window.decorView.visibility = View.VISIBLE
        }
    }

    /** Runs the main looper until [cond] holds, so background calls can come back. */
    fun waitFor(timeoutMs: Long = 8000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            if (cond()) return true
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return false
    }

    /** The window roots on screen, bottom first (activities, then dialogs above them). */
    fun roots(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }

    fun texts(): List<String> = roots().flatMap { texts(it) }

    /** Waits until some visible view shows [text]. */
    fun waitForText(text: String, timeoutMs: Long = 8000): Boolean =
        waitFor(timeoutMs) { texts().any { it.contains(text) } }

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
        waitFor(0) { true }
    }

    /** Clicks the view with [id] on the top-most window that has it. */
    fun clickId(id: Int) {
        val view = roots().reversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
            ?: throw AssertionError("no visible view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}")
        view.performClick()
        waitFor(0) { true }
    }

    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
