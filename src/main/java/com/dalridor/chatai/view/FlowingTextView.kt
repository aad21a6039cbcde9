/*
 * Types fullText into the view one character per delay milliseconds, using a handler that reposts
 * typeRunnable after each step. setTextFlow resets the text and starts the chain, and remove
 * cancels it. When the whole text is shown, the chain stops and finish is called. Characters at
 * indices 10 to 18 are tinted as they appear.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils

class FlowingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var finished = false
    private var finishCallback: (() -> Unit)? = null
    private val handler = Handler()
    private val typeRunnable = Runnable { runStep(this) }
    private var delay = 100L

    private val drawable by lazy {
        context.resources.getDrawable(R.mipmap.answer_think_icon)
    }

    private var fullText = ""
    private var flowType = true


    init {
        drawable.setBounds(0, 0, UiUtils.dp2px(17f), UiUtils.dp2px(17f))
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.FlowingTextView)
        flowType = typeArray.getBoolean(R.styleable.FlowingTextView_flow_type, true)
        typeArray.recycle()
    }

    // 给外部
    var finish: (() -> Unit)?
        get() = finishCallback
        set(value) {
            finishCallback = value
        }

    private fun typeNextChar() {
        val currentText = text.toString()
        if (currentText.length >= fullText.length) {
            finished = true
            var styleString = SpannableString(text)
            // Reapplies the tint from index 10 up to 19, clipped to the text length, because the
            // per-step spans leave the newest character untinted.
            if (styleString.length > 10) styleString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFF8F4B")), 10, minOf(19, styleString.length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(styleString)
            finishCallback?.invoke()
            return
        }
        val nextText = currentText + fullText[currentText.length]
        var styleString = SpannableString(nextText)
        // text.length is the length before this step. For example, with 12 characters shown, the
        // new 13-character string is tinted over indices 10 and 11. Once more than 18 are shown,
        // the tint covers 10 through 18.
        if (text.length in 10..18) {
            styleString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFF8F4B")), 10, text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            if (text.length > 15) styleString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFF8F4B")), 10, 19,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(styleString)
        handler.postDelayed(typeRunnable, delay)
    }

    private fun runStep(view: FlowingTextView) {
        view.typeNextChar()
    }

    fun remove() {
        handler.removeCallbacks(typeRunnable)
    }

    fun setTextFlow(content: String) {
        fullText = content
        setText("")
        // Cancels any pending step first, so a previous chain does not keep running alongside the
        // new one.
        handler.removeCallbacks(typeRunnable)
        handler.postDelayed(typeRunnable, delay)
    }
}
