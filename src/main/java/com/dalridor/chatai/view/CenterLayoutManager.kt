/*
 * A LinearLayoutManager whose smooth scroll brings the target item to the middle of the list
 * instead of merely into view. The scroll moves at a fixed pace scaled to the screen density.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {

        super.smoothScrollToPosition(recyclerView, state, position)
        // A new centering scroller is built on every call; startSmoothScroll stops whatever
        // scroller is still running before starting this one.
        val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView?.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }


    private inner class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Offset that moves the view's center onto the box's center
            val dt = boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            // With a box from 0 to 1000 and a view from 100 to 300, this returns 500 minus 200, or
            // 300.
            return dt
        }

        /**
         * Milliseconds per pixel: at 440 dpi it is about 0.23 ms. Null metrics fall back to 1 dpi,
         * which gives 100 ms per pixel.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return (100F / (displayMetrics?.densityDpi ?: 1))
        }
    }
}
