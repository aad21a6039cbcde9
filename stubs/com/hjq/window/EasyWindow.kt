// Stand-in for EasyWindow (com.hjq.window, JitPack only): a floating view added to the activity's window through WindowManager.
package com.hjq.window

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PixelFormat
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Setters here return nothing, whereas the real EasyWindow returns the window from each setter so
 * calls can chain.
 */
class EasyWindow<X>(private val activity: Activity) {
    private var contentView: View? = null
    private var showing = false
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        PixelFormat.TRANSLUCENT
    )

    fun interface OnClickListener<V : View> {
        fun onClick(window: EasyWindow<*>, view: V)
    }

    fun setContentView(view: View) {
        contentView = view
    }

    fun setGravity(gravity: Int) {
        params.gravity = gravity
    }

    fun setXOffset(x: Int) {
        params.x = x
    }

    fun setYOffset(y: Int) {
        params.y = y
    }

    // Touches that no child takes move the window.
    @SuppressLint("ClickableViewAccessibility")
    fun setDraggable() {
        var lastX = 0f
        var lastY = 0f
        contentView?.setOnTouchListener { v, e ->
            if (e.action == MotionEvent.ACTION_MOVE) {
                params.x -= (e.rawX - lastX).toInt()
                params.y -= (e.rawY - lastY).toInt()
                if (showing) activity.windowManager.updateViewLayout(v, params)
            }
            lastX = e.rawX
            lastY = e.rawY
            false
        }
    }

    fun <V : View> setOnClickListener(id: Int, listener: OnClickListener<V>) {
        contentView?.findViewById<V>(id)?.setOnClickListener { listener.onClick(this, it as V) }
    }

    fun show() {
        val view = contentView ?: return
        if (showing || activity.isFinishing) return
        activity.windowManager.addView(view, params)
        showing = true
        windows.add(this)
    }

    fun cancel() {
        if (!showing) return
        activity.windowManager.removeViewImmediate(contentView)
        showing = false
        windows.remove(this)
    }

    fun recycle() {
        cancel()
        contentView = null
    }

    companion object {
        private val windows = mutableListOf<EasyWindow<*>>()

        @JvmStatic
        fun with(activity: Activity): EasyWindow<*> = EasyWindow<Any>(activity)

        @JvmStatic
        fun existShowing() = windows.isNotEmpty()
    }
}
