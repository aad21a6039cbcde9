/*
 * A builder-style wrapper over AlertDialog. Set the button words, message and listener in any
 * order, then show builds a fresh dialog from them each time.
 */
package com.dalridor.chatai.utils.permission

import android.app.AlertDialog
import android.content.Context

/**
 * A two-button alert: the first button cancels, the second reports position 1.
 */
class PermissionAlertDialog(private val context: Context) {
    /**
     * Empty until setButtonWord runs.
     */
    private var cancelWord = ""
    private var confirmWord = ""
    private var message = ""
    private var listener: AlertListener? = null

    /**
     * Both callbacks receive the wrapper itself, so one listener can serve several alerts.
     */
    interface AlertListener {
        fun onAlertViewButtonClick(alertView: PermissionAlertDialog, position: Int)
        fun onAlertViewCancel(alertView: PermissionAlertDialog)
    }

    fun setButtonWord(cancel: String, confirm: String) = apply { cancelWord = cancel; confirmWord = confirm }

    fun setMessage(message: String) = apply { this.message = message }

    fun setClickListener(listener: AlertListener) = apply { this.listener = listener }

    fun show() {
        // Not cancelable, so back presses and outside taps do nothing and only the buttons close
        // it; with no listener, the buttons just close it.
        AlertDialog.Builder(context).setMessage(message).setCancelable(false)
            .setNegativeButton(cancelWord) { _, _ -> listener?.onAlertViewCancel(this) }
            .setPositiveButton(confirmWord) { _, _ -> listener?.onAlertViewButtonClick(this, 1) }
            .show()
    }
}
