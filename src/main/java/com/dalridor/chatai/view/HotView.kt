package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.ui.create.Option

class HotView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attributeSet, defStyleAttr) {

    private var horizontalSpacing = dp2px(16f)
    private var verticalSpacing = dp2px(10f)

    private val options = arrayListOf<Option>()

    /**
     * All options are cleared before the toggle, so the clicked option always ends up selected.
     * This is single-select.
     */
    private fun onOptionClick(bean: Option, function: ((String) -> Unit)?, v: View) {
        children.forEach {
            it.isSelected = false
        }
        options.forEach {
            it.isSelect = false
        }
        bean.isSelect = !bean.isSelect
        v.isSelected = bean.isSelect
        function?.invoke(bean.option)
    }

    private fun inflateOptionView(): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_select_type, this, false)
    }

    /**
     * A null list leaves the view empty. Any non-null list, even an empty one, gets one extra
     * trailing option, so options[0] exists whenever a selection is set.
     */
    fun bindData(list: List<Option>?, selectLast: Boolean, function: ((String) -> Unit)? = null) {
        options.clear()
        removeAllViews()
        list?.let {
            options += it
            val last = Option()
            last.option = "更多"
            options += last
            if (selectLast) {
                options[options.size - 1].isSelect = true
            } else {
                options[0].isSelect = true
            }
        }
        options.forEach {
            val view = inflateOptionView()
            view.findViewById<TextView>(R.id.contentTv).text = it.option
            view.isSelected = it.isSelect
            // The callback reports the initial selection only when the first option is
            // preselected.
            if (it.isSelect && selectLast.not()) {
                function?.invoke(it.option)
            }
            view.setOnClickListener { v -> onOptionClick(it, function, v) }
            addView(view)
        }
    }

    fun getSelectOption(): Option? {
        return options.firstOrNull { it.isSelect }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Layout stops at the first child with no stored Rect.
            val layoutRect = child.tag ?: return
            val rect = layoutRect as Rect
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * Each child's position is stored as a Rect in its tag for onLayout. Children flow left to
     * right and wrap when they no longer fit. With width 300 and spacing 16 in pixels, children
     * 100 wide sit at 0, 116 and then wrap to a new row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = MeasureSpec.getSize(widthMeasureSpec)
        var currentRect: Rect? = null
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val width = child.measuredWidth
            val height = child.measuredHeight

            if (currentRect == null) {
                child.tag = Rect(0, 0, width, height)
                currentRect = child.tag as Rect
            } else {
                // A child on the same row takes its top and bottom from the previous child, not
                // its own height.
                if ((currentRect.right + width + horizontalSpacing) <= screenWidth) {
                    child.tag = Rect(
                        currentRect.right + horizontalSpacing,
                        currentRect.top,
                        currentRect.right + horizontalSpacing + width,
                        currentRect.bottom
                    )
                    currentRect = child.tag as Rect
                } else {
                    child.tag = Rect(
                        0,
                        currentRect.bottom + verticalSpacing,
                        width,
                        currentRect.bottom + verticalSpacing + height
                    )
                    currentRect = child.tag as Rect
                }
            }
        }
        // The height is the bottom of the last placed child, or 0 with no children.
        setMeasuredDimension(screenWidth, currentRect?.bottom ?: 0)
    }
}
