/*
 * A pager that ignores every touch, so pages change only through code, and those changes animate
 * in a fixed 200 ms with an accelerating curve. init puts the new scroller into ViewPager's
 * private mScroller field by reflection. If that fails, the exception is dropped and the default
 * scroller stays.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * 禁止滑动的viewpager
 */
class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    init {
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val interpolator = AccelerateInterpolator()
            val scroller = FixedDurationScroller(context, interpolator)
            mScroller.set(this, scroller)
        } catch (_: Exception) {
        }
    }

    private class FixedDurationScroller(context: Context, interpolator: Interpolator) :
        Scroller(context, interpolator) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The requested duration is ignored, so every scroll lasts 200 ms.
            super.startScroll(startX, startY, dx, dy, 200)
        }
    }

    /**
     * Both touch handlers return false, so swipes never reach the paging logic.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
