/*
 * A single-line, centered tab title for a MagicIndicator common navigator that switches its text
 * color between selectColor and deselectColor as tabs are selected and deselected. It also reports
 * content bounds so an indicator can size itself to the text rather than to the padded view.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.setFont
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class SimpleScorePagerTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), IMeasurablePagerTitleView {

    /**
     * Applied by onSelected; it is public and can be replaced after construction, taking effect on
     * the next selection change.
     */
    var selectColor: Int
    var deselectColor: Int

    private val scaleRatio: Float

    init {
        textSize = 17f
        gravity = Gravity.CENTER
        setPadding(12f.dp2px(), 0, 12f.dp2px(), 0)
        setFont(R.font.medium_tv)
        includeFontPadding = false
        setSingleLine()

        selectColor = Color.parseColor("#FF0F0F0F")
        deselectColor = Color.parseColor("#BF0F0F0F")

        scaleRatio = 0.75f
    }


    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(deselectColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }


    /**
     * Picks the line with the most characters, not the most pixels, measures it, and centers that
     * width on the view: with left 100, width 80 and a 40 px text, it returns 100 + 40 - 20 = 120.
     */
    override fun getContentLeft(): Int {
        val bound = Rect()
        val text = if (text.toString().contains("\n")) {
            var maxText = ""
            text.toString().split("\n").forEach {
                if (it.length > maxText.length) {
                    maxText = it
                }
            }
            maxText
        } else {
            text.toString()
        }
        paint.getTextBounds(text, 0, text.length, bound)
        val textWidth = bound.width()
        return left + width / 2 - textWidth / 2
    }

    override fun getContentRight(): Int {
        val bound = Rect()
        val text = if (text.toString().contains("\n")) {
            var maxText = ""
            text.toString().split("\n").forEach {
                if (it.length > maxText.length) {
                    maxText = it
                }
            }
            maxText
        } else {
            text.toString()
        }
        paint.getTextBounds(text, 0, text.length, bound)
        val textWidth = bound.width()
        return left + width / 2 + textWidth / 2
    }


    /**
     * Height comes from font metrics top to bottom, so it spans the font's full ascent and descent
     * whatever glyphs are shown, and is centered on half the view height.
     */
    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        val textHeight = metrics.bottom - metrics.top
        return (height / 2 - textHeight / 2).toInt()
    }

    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val textHeight = metrics.bottom - metrics.top
        return (height / 2 + textHeight / 2).toInt()
    }

}
