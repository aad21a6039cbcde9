// Stand-in for Toaster (com.hjq.toast, JitPack only): shows a Toast whose view comes from the params' style.
package com.hjq.toast

import android.app.ActivityThread
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

object Toaster {
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun show(params: ToastParams) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(params) }
            return
        }
        // Without init this stub falls back to the running Application, whereas Toaster itself
        // throws IllegalStateException when show comes before init.
        val context = application ?: ActivityThread.currentApplication() ?: return
        val style = params.style
        val view = style?.createView(context) ?: TextView(context)
        (view.parent as? ViewGroup)?.removeView(view)
        messageView(view)?.text = params.text
        val toast = Toast(context)
        @Suppress("DEPRECATION")
        toast.view = view
        toast.duration = if ((params.text?.length ?: 0) > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        if (style != null) toast.setGravity(style.getGravity(), 0, style.getYOffset())
        toast.show()
    }

    // The view itself, its android.R.id.message child, or its first TextView.
    private fun messageView(view: View): TextView? = view as? TextView ?: view.findViewById(android.R.id.message)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { messageView(group.getChildAt(it)) } }
}
