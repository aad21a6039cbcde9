/*
 * Shows or hides the soft keyboard for a view. This is available as top-level functions and
 * through a KeyboardUtils object that forwards to them.
 */
package com.dalridor.chatai.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun showSoftKeybord(context: Context, view: View) {
    // The keyboard attaches to the focused view, so focus comes first.
    view.requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Uses the view's window token, so the view must be attached to a window.
 */
fun hideSoftKeybord(context: Context, view: View) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

object KeyboardUtils {
    /**
     * Fully qualified calls reach the top-level functions; an unqualified name would call this
     * member and recurse.
     */
    fun showSoftKeybord(context: Context, view: View) = com.dalridor.chatai.utils.showSoftKeybord(context, view)
    fun hideSoftKeybord(context: Context, view: View) = com.dalridor.chatai.utils.hideSoftKeybord(context, view)
}
