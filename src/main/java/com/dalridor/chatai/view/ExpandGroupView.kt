/*
 * A FrameLayout that animates its own height between minHeight (93dp by default) and its tallest
 * visible child, starting expanded. setExpand drives a shared ValueAnimator whose update listener
 * writes each frame into layoutParams.height and requests layout. toggle flips the state and
 * returns the new one.
 */
package com.dalridor.chatai.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.dalridor.chatai.extension.UiUtils

class ExpandGroupView (context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {
    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofInt().apply {
            duration = 300
            addUpdateListener { animator ->
                val h = animator.animatedValue as Int
                layoutParams.height = h
                requestLayout()
            }
        }
    }

    /*************************************************
     *                               Group属性
     * ***********************************************/
    private var minHeight = UiUtils.dp2px(93f)
    private var expanded = true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childView = getChildAt(0)
        // The first child is measured again with an unspecified height, so its measuredHeight
        // stays at its full height even while this view is collapsed; setExpand reads that value
        // as the expand target.
        childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }

    fun setExpand(expand: Boolean, anim: Boolean = true) {
        if (expanded == expand) {
            return
        }
        expanded = expand
        if (!anim) {
            val lp = layoutParams
            // Without animation, expanding returns to WRAP_CONTENT; after an animated expand, the
            // height stays fixed at the measured child height instead.
            lp.height = if (expand) ViewGroup.LayoutParams.WRAP_CONTENT else minHeight
            requestLayout()
            return
        }
        if (childCount == 0) return
        var h = 0
        children.forEach {
            if (it.visibility == View.VISIBLE) {
                h = h.coerceAtLeast(it.measuredHeight)
            }
        }
        if (animator.isStarted) {
            animator.cancel()
        }
        // Collapsing animates from the child height down to minHeight, and expanding does the
        // reverse; e.g. h=400 and minHeight=250 collapse from 400 to 250 over 300ms.
        animator.setIntValues(
            if (!expand)
                h else minHeight,
            if (!expand)
                minHeight else h
        )
        animator.start()
    }

    fun setMinHeight(minHeight: Int) {
        this.minHeight = minHeight
    }

    fun toggle(): Boolean {
        setExpand(!expanded)
        return expanded
    }

}
