/*
 * Shows text either collapsed to a line limit with a trailing ellipsis or fully expanded with a
 * suffix. initText stores the limit and the text, and each switch runs through a posted toggle so
 * measurements use the view's laid-out width. Collapsing reports false to clickListener and
 * expanding reports true. Expanding does nothing when the text already fits within the limit.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandTextView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private lateinit var fullText: String
    private lateinit var ellipsis: SpannableString
    private lateinit var closeSuffix: SpannableString
    private var expanded = false
    /**
     * Line count of fullText at the last measured width; setExpandText uses it to skip expanding
     * text that already fits.
     */
    private var lineCount = 0

    /**
     * 监听当前展开或折叠状态
     */
    var clickListener: ((Boolean) -> Unit)? = null

    /**
     * 文本过短不展示【收起】按钮
     */
    var showIcon: (() -> Unit)? = null
    /**
     * Stays Int.MAX_VALUE until the first posted toggle copies the real width, so earlier
     * measurements break only at explicit newlines.
     */
    private var layoutWidth = Int.MAX_VALUE
    private var collapsedLines = 3

    val status: Boolean get() = expanded

    private fun getLayout(text: String): Layout {
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth).build()
    }

    private fun setCloseText() {
        clickListener?.invoke(false)
        expanded = false
        this.maxLines = collapsedLines
        var showEllipsis = false
        val endText = when {
            collapsedLines == 0 -> fullText
            else -> {
                val layout = getLayout(fullText)
                lineCount = layout.lineCount
                when {
                    lineCount > collapsedLines -> {
                        var text = fullText.substring(0, layout.getLineEnd(collapsedLines - 1)).trim()
                        val lastCharShown = paint.measureText(text)
                        var ellipseWidth = paint.measureText(text + ellipsis)
                        // Drops end characters until text plus the ellipsis is no wider than the
                        // cut text was, so the ellipsis fits in space already shown; emptying text
                        // ends the loop.
                        while (ellipseWidth > lastCharShown) {
                            val endIndex = text.length - 1
                            if (endIndex == -1) break
                            text = text.substring(0, endIndex)
                            ellipseWidth = paint.measureText(text + ellipsis)
                        }
                        showEllipsis = true
                        text
                    }

                    else -> {
                        // Text fits the limit, so showIcon is called and the text is shown whole.
                        showIcon?.invoke()
                        fullText
                    }
                }
            }
        }
        // 设置折叠文本
        setText(endText)
        if (showEllipsis) append(ellipsis)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setExpandText() {
        if (lineCount <= collapsedLines) return
        clickListener?.invoke(true)
        expanded = true
        this.maxLines = Integer.MAX_VALUE
        val layout = getLayout(fullText)
        val layout2 = getLayout(fullText + closeSuffix)
        val expandText = when {
            // The suffix would add a line, so a leading space and a trailing newline are added and
            // the suffix starts on its own line.
            layout2.lineCount > layout.lineCount -> {
                " $fullText\n"
            }

            else -> fullText
        }
        // 设置展开文本
        setText(expandText)
        append(closeSuffix)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun toggle(isExpand: Boolean) {
        // Posted so that width is laid out before it is copied into layoutWidth.
        post {
            layoutWidth = width
            if (isExpand) setExpandText() else setCloseText()
        }
    }

    private fun getDefaultToCloseSpannableString(): SpannableString {
        return SpannableString(" ")
    }

    private fun getDefaultToExpandSpannableString(): SpannableString {
        return SpannableString("...")
    }

    fun initText(isOpenOrClose: Boolean, text: String) {
        // The current maxLines becomes the collapsed limit, so set it before calling this.
        this.collapsedLines = maxLines
        this.fullText = text
        this.closeSuffix = getDefaultToCloseSpannableString()
        this.ellipsis = getDefaultToExpandSpannableString()
        lineCount = getLayout(text).lineCount
        toggle(isOpenOrClose)
    }

    override fun setMaxLines(lines: Int) {
        // lines becomes the collapsed limit only while that limit is 0; otherwise only the
        // displayed maximum changes.
        if (collapsedLines == 0) collapsedLines = lines
        super.setMaxLines(lines)
    }

    fun toggle() { // 展开或折叠
        if (expanded) toggle(false) else toggle(true)
    }
}
