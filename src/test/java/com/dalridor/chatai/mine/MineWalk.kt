/*
 * Shared helpers for the Me-tab tests: reaching the Me tab, phone login, screen and view checks,
 * and reading toast texts. Every wait goes through frames, so each step keeps app time running
 * while it polls.
 */
package com.dalridor.chatai.mine

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Waits for [cond] while time passes: toMain pauses the choreographer, and fragment commits and view posts wait for a frame. */
internal fun frames(cond: () -> Boolean) = AppDriver.waitTicking(8000, 50, cond)

/**
 * Compares only the simple class name, so the name must match exactly and the package is ignored.
 */
internal fun on(screen: String) = frames { AppDriver.current().javaClass.simpleName == screen }

/**
 * Searches every window root, so views in dialogs count; isShown is false if the view or any
 * ancestor is hidden.
 */
internal fun shown(id: Int) = AppDriver.roots().any { it.findViewById<View>(id)?.isShown == true }

/** From a first launch to the Me tab (the app may switch tabs itself once the user info arrives: tap until it shows). */
internal fun toMe() {
    AppDriver.toMain()
    // The tap sits inside the poll, so if the app switches tabs away after a tap, the next poll
    // taps again.
    check(frames { if (!shown(R.id.settingView)) AppDriver.clickId(R.id.meLayout); shown(R.id.settingView) }) { "no Me tab: ${AppDriver.texts()}" }
}

/** One-tap login is unavailable here: the phone page, the terms box, the server's SMS code. */
internal fun loginByPhone(server: BackendServer, phone: String) {
    AppDriver.clickId(R.id.phoneLogin)
    check(on("LoginPhoneActivity"))
    AppDriver.current().findViewById<EditText>(R.id.phoneEt).setText(phone)
    AppDriver.clickId(R.id.privacyLayout)
    // Real time must pass between these clicks or the app drops them as repeats.
    Thread.sleep(900)
    AppDriver.clickId(R.id.getView)
    check(on("LoginPhoneCodeActivity"))
    // The server hands back the code it issued for this phone.
    AppDriver.current().findViewById<EditText>(R.id.codeEt).setText(server.smsCode(phone))
    Thread.sleep(900)
    AppDriver.clickId(R.id.okView)
}

/** The texts of the toasts shown so far (the Toaster stand-in shows each in its own view). */
internal fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { text(it.view) }

/**
 * Returns the first non-blank TextView text found depth-first, skipping blank labels in a toast's
 * layout.
 */
private fun text(v: View?): String? = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
    ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }
