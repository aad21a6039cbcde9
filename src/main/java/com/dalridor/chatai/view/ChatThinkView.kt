/*
 * Shows a collapsible "deep thinking" panel for one ChatBean. setData either streams the thinking
 * text while it is in progress or shows finished text with the bean's saved expand state. Tapping
 * the panel toggles it and stores the new state back into the bean, so a rebind restores it. The
 * inner text view's callbacks are forwarded to needNew and finish. nextAction feeds the next piece
 * of text, and changeStatus switches the title to the finished state.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.databinding.LayoutThinkIvewBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible

class ChatThinkView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private var bean: ChatBean? = null

    private val binding: LayoutThinkIvewBinding by lazy {
        LayoutThinkIvewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var expandAction: (() -> Unit)? = null
    var needNew: ((Boolean, ChatBean?) -> Unit)? = null
    var finish: ((Boolean) -> Unit)? = null

    init {
        binding.bodyLayout.setMinHeight(dp2px(38f))
        binding.bodyLayout.setOnClickListener {
            // Taps are ignored while the in-progress title is showing; changeStatus replaces that
            // title and re-enables toggling.
            if (binding.thinkTitle.text == "深度思考中...") return@setOnClickListener
            expandAction?.invoke()
            bean?.apply {
                // The result of toggle() is saved as the bean's expand flag, so the arrow and any
                // later rebind match the panel.
                this.expandThink = binding.bodyLayout.toggle()
            }
            updateArrow()
        }
        binding.thinkTv.needNew = {
            binding.thinkTv.nextBean?.run {
                // Reports true only when the next bean's status is "normal" and it has thinking
                // text; otherwise false, and nothing is reported if nextBean is null.
                if (status == "normal" && think != null) {
                    needNew?.invoke(true, this)
                } else {
                    needNew?.invoke(false, this)
                }
            }
        }
        binding.thinkTv.finish = {
            finish?.invoke(it)
        }
    }

    private fun updateArrow() {
        // A null bean counts as collapsed, so the arrow points down (0°).
        if (bean?.expandThink == true) {
            binding.expandIv.setRotation(180f)
        } else {
            binding.expandIv.setRotation(0f)
        }
    }

    private fun ChatThinkView.applyExpandState(chatBean: ChatBean) {
        binding.bodyLayout.setExpand(chatBean.expandThink)
        updateArrow()
    }

    fun changeStatus(isCheck:Boolean = false) {
        binding.apply {
            visible(thinkIv)
            this.thinkTitle.text = "已深度思考"
            if (isCheck) {
                // When isCheck is set, the panel is toggled as if tapped and the new state is
                // saved into the bean.
                this@ChatThinkView.bean?.expandThink = this.bodyLayout.toggle()
                updateArrow()
            }
        }
    }

    fun clearHistory(){
        binding.thinkTv.clear()
        // The body is also collapsed, so a reused view does not keep an earlier expansion.
        binding.bodyLayout.setExpand(false, false)
    }

    fun getContent(): String? {
        return binding.thinkTv.content
    }

    fun nextAction(bean: ChatBean?) {
        // A non-null bean is appended to the text flow; a null bean makes the text view repeat its
        // last call instead.
        bean?.let {
            this.binding.thinkTv.addTextFlow(it, true)
        } ?: this.binding.thinkTv.repeatCall()
    }

    fun setData(bean: ChatBean, isThink: Boolean) {
        this.bean = bean
        if (isThink) {
            gone(binding.thinkIv)
            // While thinking, the arrow is shown rotated 180°, as if expanded, whatever the bean's
            // flag says.
            binding.expandIv.setRotation(180f)
            this.binding.thinkTitle.text = "深度思考中..."
            binding.thinkTv.setTextFlow(bean, true)
        } else {
            binding.thinkTv.text = bean.think
            // Posted, so the saved expand state is applied on a later turn of the body view's
            // message queue instead of during this bind.
            binding.bodyLayout.post { this@ChatThinkView.applyExpandState(bean) }
        }
    }

    fun setText(content: String) {
        this.binding.thinkTv.text = content
    }

    fun setThinkText(think: String) {
        gone(binding.thinkIv)
        binding.expandIv.setRotation(180f)
        this.binding.thinkTitle.text = "深度思考中..."
        this.binding.thinkTv.setTextF(think)
    }

    fun stop(){
        binding.thinkTv.stop()
    }
}
