/*
 * A TextView that can strike through itself with a 1dp line across its full width at half its
 * height. The line is drawn after the text using the text paint, is on by default, and is switched
 * through showLine.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalridor.chatai.extension.UiUtils

class DiscountTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : AppCompatTextView(context, attributeSet) {

    private var lineVisible = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!lineVisible) {
            return
        }
        paint.strokeWidth = UiUtils.dp2pxFloat(1f)
        canvas.drawLine(0f, height / 2f, width * 1f, height / 2f, paint)
    }

    /**
     * 显示横线
     */
    fun showLine(show: Boolean) {
        lineVisible = show
        invalidate()
    }
}
