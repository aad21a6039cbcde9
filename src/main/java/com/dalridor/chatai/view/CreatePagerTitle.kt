/*
 * Renders one tab title for a MagicIndicator navigator. Selection switches to selectColor with the
 * medium font, and deselection switches to deselectColor with the default typeface. The
 * content-bound methods tell the indicator where the drawn text sits. Horizontally, that is the
 * pixel width of the longest line, centred on left+width/2. Vertically, it is the font's
 * top-to-bottom height, centred in the view. The text is single-line, 16sp and centred, with 15dp
 * side padding and no font padding.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.dalridor.chatai.extension.UiUtils.setFont

class CreatePagerTitle @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : AppCompatTextView(context, attributeSet), IMeasurablePagerTitleView {

    private val scale = 0.75f
    init {
        this.textSize = 16f
        this.gravity = Gravity.CENTER
        this.setPadding(UiUtils.dp2px(15f), 0, UiUtils.dp2px(15f), 0)
        this.includeFontPadding = false
        this.setSingleLine()
    }

    var selectColor = Color.parseColor("#FF0F0F0F")
    var deselectColor = Color.parseColor("#BF0F0F0F")

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectColor)
        this.setFont(R.font.medium_tv)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(deselectColor)
        typeface = Typeface.DEFAULT
    }

    /**
     * Multi-line text is reduced to the line with the most characters, and that line's bounds
     * width is centred on the view's midpoint; e.g. left=100, width=200 and an 80px line give
     * 100+100-40=160.
     */
    override fun getContentLeft(): Int {
        val bound = Rect()

        // 获取最长文本
        var text: String = if (getText().toString().contains("\n")) {
            getText().toString().split("\n").toTypedArray()
                .maxByOrNull { it.length } ?: ""
        } else {
            getText().toString()
        }
        paint.getTextBounds(text, 0, text.length, bound)
        // 计算理想左边起始位置
        val contentWidth: Int = bound.width()
        return left + width / 2 - contentWidth / 2
    }

    /**
     * @return 返回文字右边像素坐标
     */
    override fun getContentRight(): Int {
        val bound = Rect()
        // 获取最长文本
        val text: String = if (getText().toString().contains("\n")) {
            getText().toString().split("\n").toTypedArray()
                .maxByOrNull { it.length } ?: ""
        } else {
            getText().toString()
        }
        paint.getTextBounds(text, 0, text.length, bound)
        val contentWidth: Int = bound.width()
        // Mirrors getContentLeft: the same example gives 100+100+40=240.
        return left + width / 2 + contentWidth / 2
    }

    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        // The result is relative to the view itself, since top is not added; a 60px view with a
        // 20px font height gives 30-10=20.
        return (height / 2 - contentHeight / 2).toInt()
    }

    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }



}
