package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils.setFont
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class CreateKindPagerTitle @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), IMeasurablePagerTitleView {
    /**
     * The property initializers run before init, so the colours assigned there replace these
     * zeros.
     */
    var selectColor = 0
    var deselectColor = 0
    private val selectScale: Float

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectColor)
        isSelected = true
        setFont(this, R.font.medium_tv)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(deselectColor)
        isSelected = false
        setTypeface(Typeface.DEFAULT)
    }

    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {

    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {

    }

    // Horizontal bounds are measured from the longest line of the title.
    override fun getContentLeft(): Int {
        val rect = Rect()
        val text: String
        // For multi-line text the width comes from the line with the most characters, not the most
        // pixels, and ties keep the first such line. If the text is empty, the width is 0, so left
        // and right both fall on the horizontal centre.
        if (getText().toString().contains("\n")) {
            val titleSplit =
                getText().toString().split("\n").toTypedArray()
            var temp = ""
            for (title: String in titleSplit) {
                if (title.length > temp.length) {
                    temp = title
                }
            }
            text = temp
        } else {
            text = getText().toString()
        }
        paint.getTextBounds(text, 0, text.length, rect)
        val contentWidth = rect.width()
        // The content is centred in the view, offset by the view's left. Example: left 100, width
        // 80, text 40 px wide gives 100 + 40 - 20 = 120.
        return left + width / 2 - contentWidth / 2
    }

    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        // The font metric span does not depend on the text, so the height is the same for every
        // title at this text size. The Float result is truncated by toInt.
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 - contentHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val rect = Rect()
        val text: String
        if (getText().toString().contains("\n")) {
            val titleSplit =
                getText().toString().split("\n").toTypedArray()
            var temp = ""
            for (title: String in titleSplit) {
                if (title.length > temp.length) {
                    temp = title
                }
            }
            text = temp
        } else {
            text = getText().toString()
        }
        paint.getTextBounds(text, 0, text.length, rect)
        val contentWidth = rect.width()
        return left + width / 2 + contentWidth / 2
    }

    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }

    init {
        textSize = 13f

        gravity = Gravity.CENTER
        setBackgroundDrawable(context.getDrawable(R.drawable.selector_create_kind_bg))
        includeFontPadding = false
        isSingleLine = true
        selectColor = Color.parseColor("#FFFFFF")
        deselectColor = Color.parseColor("#0F0F0F")
        // selectScale is a val with no initializer, so it must be assigned here.
        selectScale = 0.75f
    }
}
