/*
 * A single digit column that animates vertically to show a chosen value. Setting number starts a
 * Scroller from the current scrollY toward number times a row height (20dp in small mode, 55dp
 * otherwise). computeScroll then moves the view one step per frame until the scroll ends. The view
 * takes the unconstrained size of its inflated first child, and setSmallText shrinks every row and
 * re-runs the scroll with the smaller row height.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.core.view.children
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils.dp2px

open class NumberPicker(context: Context,attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var smallText = false

    init {
        initView(context)
    }

    var number = 0
        set(value) {
            field = value
            scrollToValue()
        }

    private val scroller: Scroller

    // Scroll the digit column so the row for [number] is shown; row height depends on the text size
    private fun scrollToValue() {
        // The distance is target minus current scrollY, so a new value set mid-animation still
        // lands on its row; for example, number 3 with large rows ends at 3 * 55dp, reached over
        // 1500 ms.
        scroller.startScroll(0,scrollY,0,number * dp2px(
            if (smallText) 20f else 55f
        ) - scrollY,1500)
        invalidate()
    }

    /**
     * Called by the framework while drawing; postInvalidate asks for another frame so this repeats
     * until computeScrollOffset reports the scroll finished.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        }
    }

    open fun initView(context: Context) {
        View.inflate(context, R.layout.number_picker_list, this)
    }

    /**
     * This block runs after the first init, so scroller does not exist yet while initView runs; an
     * override of initView must not set number.
     */
    init {
        scroller = Scroller(context)
    }

    /**
     * Children are measured without limits and the view adopts the first child's size, so at least
     * one child must exist after inflation.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children.forEach {
            it.measure(
                MeasureSpec.makeMeasureSpec(
                    0,
                    MeasureSpec.UNSPECIFIED
                ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
        setMeasuredDimension(getChildAt(0).measuredWidth, getChildAt(0).measuredHeight)
    }

    /**
     * Every child of scrollView is cast to TextView; scrolling back to 0 before scrollToValue
     * makes the new animation start from the top with 20dp rows.
     */
    fun setSmallText() {
        smallText = true
        val scrollView = findViewById<ViewGroup>(R.id.scrollView)!!
        scrollView.children.forEach {
            val tx = (it as TextView)
            tx.layoutParams.height = dp2px(20f)
            tx.textSize = 15f
        }
        scrollTo(0,0)
        requestLayout()
        scrollToValue()
    }

}
