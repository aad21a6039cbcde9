/*
 * Toast style for the com.hjq.toast library whose view, gravity and vertical offset are all set by
 * the caller, with centered gravity and UiUtils.dp2px(0f) as the starting values.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.view.Gravity
import android.view.View
import com.hjq.toast.config.IToastStyle
import com.dalridor.chatai.extension.UiUtils

class CustomToastStyle2 : IToastStyle<View> {
    private var gravity = Gravity.CENTER
    private var yOffset: Int = UiUtils.dp2px(0f)
    private var view: View? = null

    override fun createView(context: Context): View? {
        // Returns the same instance on every call, and null until setView has been called.
        return view
    }

    override fun getGravity(): Int {
        return gravity
    }

    override fun getYOffset(): Int {
        return yOffset
    }

    /**
     * 设置 Toast 显示的位置
     */
    fun setGravity(gravity: Int): Int {
        // Returns the value just stored, so a caller can chain or check it.
        this.gravity = gravity
        return this.gravity
    }

    fun setView(view: View) {
        this.view = view
    }

    /**
     * 设置 Y 轴的偏移量
     */
    fun setYOffset(yOffset: Int): Int {
        this.yOffset = yOffset
        return this.yOffset
    }

}
