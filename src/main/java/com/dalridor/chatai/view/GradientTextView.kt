/*
 * Paints text with a fixed two-color horizontal gradient, or in a plain dark color when the
 * gradient is disabled. The choice is reapplied after every layout.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) :
    AppCompatTextView(context, set) {

    /**
     * Holds the gradient on/off state, true by default, so onLayout can reapply it.
     */
    private var isInited: Boolean = true

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The gradient spans the width, which is zero before layout, so it is rebuilt here; at 200
        // px it runs from x 0 to x 200.
        setGradientEnabled(isInited)
    }

    fun setGradientEnabled(isInited: Boolean) {
        this.isInited = isInited
        if (isInited) {
            val startColor = Color.parseColor("#84FFB1") // 开始颜色
            val endColor = Color.parseColor("#6FF7FF") // 结束颜色
            val linearGradient = LinearGradient(0f, 0f, width.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
            paint.shader = linearGradient
        } else {
            paint.shader = null
            setTextColor(Color.parseColor("#0F0F0F"))
        }
        invalidate()
    }
}
