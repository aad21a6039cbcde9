/*
 * An EditText that scrolls its own content inside a scrolling parent. While its text can scroll,
 * it stops the parent from intercepting touches. Once a scroll reaches the top or bottom edge, it
 * hands the rest of the gesture back by cancelling it. The scroll range and the scrollable flag
 * are recomputed on every measure.
 */
package com.dalridor.chatai.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class EditTextWithScrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : AppCompatEditText(context, attributeSet) {

    private var scrollRange = 0
    private var isEdgeReached = false
    private var scrollable = false

    private fun isScrollable(): Boolean {
        val offset = scrollY
        // The range is the text layout height minus the inner visible height; e.g. 500px of text
        // in a 300px view with 20px padding on each side gives 240. Text that fits gives zero or a
        // negative range and is treated as not scrollable.
        val r = layout.height - (height - compoundPaddingTop - compoundPaddingBottom)
        scrollRange = r
        return if (r != 0 && (offset > 0 || offset < r - 1)) {
            true// 可以滑动
        } else {
            false//不可以滑动
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            isEdgeReached = false
        }
        if (isEdgeReached) {
            // Once the flag is set, each remaining event of this gesture becomes a cancel; the
            // next ACTION_DOWN clears the flag.
            event?.action = MotionEvent.ACTION_CANCEL //通过取消事件滑出滚动区域
        }
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scrollable = isScrollable()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (t == scrollRange || t == 0) {
            this.parent.requestDisallowInterceptTouchEvent(false)
            isEdgeReached = true
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val b = super.onTouchEvent(event)
        if (scrollable) {
            if (!isEdgeReached) {
                this.parent.requestDisallowInterceptTouchEvent(true)
            }
        } else {
            this.parent.requestDisallowInterceptTouchEvent(false)
        }
        return b
    }
}
