/*
 * A scroll view that stops intercepting a gesture once the finger's total horizontal travel
 * exceeds its vertical travel, which leaves sideways drags to its children. The totals reset on
 * each down and add the absolute step on each move, so back-and-forth motion counts in full.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * 横向滑动距离大于纵向时不拦截触摸事件的NestedScrollView
 */
class MyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null ) :
    NestedScrollView(context, attrs) {
    private var totalDx = 0f
    private var totalDy: Float = 0f
    private val sysEdgeSlop = ViewConfiguration.get(context).scaledEdgeSlop
    private var lastX = 0f
    private var lastY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val x1 = ev.x
                val y1 = ev.y
                totalDx += abs(x1 - lastX)
                totalDy += abs(y1 - lastY)
                lastX = x1
                lastY = y1
                // Until then NestedScrollView decides as usual; after 30 px of sideways travel and
                // 20 px down, this returns false.
                if (totalDx > totalDy) {
                    return false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                totalDx = 0f
                totalDy = 0f
                lastX = ev.x
                lastY = ev.y
                computeScroll()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
