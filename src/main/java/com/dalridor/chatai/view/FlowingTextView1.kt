/*
 * Reveals streamed chat text as Markdown one character per tick, with chunks appended as they
 * arrive. addTextFlow appends a ChatBean's answer or think text to contentBuilder and restarts the
 * tick chain, while setTextFlow clears everything and starts over. Each tick renders the prefix up
 * to charIndex through Markwon and reports finish(false). Once the ticks catch up, the view
 * renders the full text and reports finish(true) if the stream has ended; otherwise it calls
 * needNew and waits for more data.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ChatBean
import io.noties.markwon.Markwon
import java.lang.ref.WeakReference

class FlowingTextView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var streamEnded = false

    private var charIndex = 0
    private var finishListener: ((Boolean) -> Unit)? = null
    private var needNewCallback: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the view weakly, so a tick still queued on the main looper does not keep the view
     * alive.
     */
    private val typeRunnable = FlowRunnable(this)
    private var delay = 25L

    // 机器增量（最长文本）
    private val contentBuilder = StringBuilder()
    private var flowType = true
    // 上次给的item
    var nextBean: ChatBean? = null
        private set

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.FlowingTextView)
        flowType = typeArray.getBoolean(R.styleable.FlowingTextView_flow_type, true)
        typeArray.recycle()
    }

    // 给外部
    var finish: ((Boolean) -> Unit)?
        get() = finishListener
        set(value) {
            finishListener = value
        }

    var needNew: (() -> Unit)?
        get() = needNewCallback
        set(value) {
            needNewCallback = value
        }

    val content: String
        get() = contentBuilder.toString()

    private val markwon: Markwon by lazy {
        Markwon.builder(context).build()
    }

    private fun typeNextChunk() {
        // Reaching the end does not reschedule; the chain resumes only when addTextFlow,
        // setTextFlow or repeatCall posts again.
        if (charIndex >= contentBuilder.length) {
            if (streamEnded) {
                // 标记结束并触发收尾逻辑
                markwon.setMarkdown(this@FlowingTextView1, contentBuilder.toString())
                finishListener?.invoke(true)
                remove()
            } else {
                // 还没结束，请求补数据
                needNewCallback?.invoke()
            }
            return
        }
        // The prefix excludes the character at charIndex. With "abc", the ticks show "", "a" and
        // "ab", and the last character appears only on a later tick or in the closing render.
        val subText = contentBuilder.substring(0, charIndex)
        val spannableString = markwon.toMarkdown(subText)
        // 显示吐字，完成后再排下一次
        handler.post {
            ++charIndex
            setText(spannableString)
            finishListener?.invoke(false)
            // The next tick is queued only after this tick's text is set.
            handler.postDelayed(typeRunnable, delay)
        }
    }

    private class FlowRunnable : Runnable {
        private val ownerRef: WeakReference<FlowingTextView1>

        constructor(owner: FlowingTextView1) {
            ownerRef = WeakReference(owner)
        }

        override fun run() {
            val owner = ownerRef.get()
            owner?.typeNextChunk()
        }
    }

    // 新增文本
    fun addTextFlow(chatBean: ChatBean, isThink: Boolean = false) {
        // Either status marks the stream as complete, and a null field adds nothing.
        val end = chatBean.status == "end" || chatBean.status == "truncated"
        streamEnded = end
        if (isThink) contentBuilder.append(chatBean.think ?: "") else contentBuilder.append(
            chatBean.answer ?: ""
        )
        nextBean = chatBean
        // charIndex is kept, so typing continues from where it was over the longer text.
        handler.removeCallbacks(typeRunnable)
        handler.postDelayed(typeRunnable, delay)
    }

    fun clear() {
        // Only the display is emptied; contentBuilder and charIndex keep their values.
        setText("")
        handler.removeCallbacks(typeRunnable)
    }

    fun remove() {
        handler.removeCallbacks(typeRunnable)
    }

    fun repeatCall() {
        handler.removeCallbacks(typeRunnable)
        handler.postDelayed(typeRunnable, delay)

    }

    fun setTextF(content: String) { // 加载历史记录
        contentBuilder.clear()
        contentBuilder.append(content)
        // Renders the whole text at once and leaves charIndex and the tick chain untouched.
        val spannableString = markwon.toMarkdown(contentBuilder.toString())
        setText(spannableString)
    }

    fun setTextFlow(chatBean: ChatBean, isThink: Boolean = false) {
        // 清空重打
        contentBuilder.clear()
        charIndex = 0
        val end =
            chatBean.status == "end" || chatBean.status == "truncated" || (chatBean.think == null && isThink)
        streamEnded = end
        if (isThink) contentBuilder.append(chatBean.think ?: "") else contentBuilder.append(
            chatBean.answer ?: ""
        )
        nextBean = chatBean
        setText("")
        handler.removeCallbacks(typeRunnable)
        handler.postDelayed(typeRunnable, delay)
    }

    fun stop() {
        handler.removeCallbacks(typeRunnable)
    }

}
