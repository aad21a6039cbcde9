/*
 * Auto-scrolls a RecyclerView downward in an endless loop, moving one pixel on each update of a
 * repeating ValueAnimator whose animated value is ignored, so speed follows the frame rate.
 * start() creates the animator. Detaching from the window cancels it and reattaching restarts it,
 * so scrolling pauses while the view is off screen.
 */
package com.dalridor.chatai.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalridor.chatai.extension.UiUtils.dp2px

class TextFlowViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var scrollAnimator: ValueAnimator? = null

    init {
        addItemDecoration(Divider(20f.dp2px()))
    }

    private fun scrollOneStep(recyclerView: TextFlowViewGroup, valueAnimator: ValueAnimator) {
        recyclerView.scrollBy(0, 1)
    }

    /**
     * Cancels any running animator first so repeated calls never stack two scroll loops.
     */
    fun start() {
        scrollAnimator?.apply {
            this.cancel()
            scrollAnimator = null
        }

        scrollAnimator = ValueAnimator.ofInt(1, 10).apply {
            addUpdateListener { scrollOneStep(this@TextFlowViewGroup, it) }
            duration = 600
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        scrollAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Adds size pixels to the left and right of every item and nothing above or below.
     */
    private class Divider(var size: Int) : ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(size, 0, size, 0)
        }

    }

}
