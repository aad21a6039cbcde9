/*
 * Collects streamed ChatBean chunks into one growing answer and updates the fragment's UI as they
 * arrive. Each non-end chunk appends its answer to the shared builder and shows the full text so
 * far in generating mode. An end chunk copies the related kinds, sets the state view to 1 and
 * posts a scroll to the bottom.
 */
package com.dalridor.chatai.ui.create

import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import kotlinx.coroutines.flow.FlowCollector

class ChatStreamCollector(private val fragment: CreateKindFragment,private val builder:StringBuilder) :
    FlowCollector<ChatBean> {

    private fun refreshAfterStreamEnd(fragment: CreateKindFragment) {
        fragment.scrollToBottom()
    }

    override suspend fun emit(value: ChatBean) {
        if (value.status == "end") {
            fragment.relatedKinds = fragment.answerData?.relatvie_kinds
            // 停止生成文章后改变状态
            fragment.updateStateView(1)
            fragment.postAtTime({
                refreshAfterStreamEnd(fragment)
            }, 50)
        } else {
            visible(fragment.binding.answerLayout)
            gone(fragment.binding.thinkingView)
            visible(fragment.binding.stopView)
            gone(fragment.binding.readLayout)

            gone(fragment.binding.bottomLayout)
            gone(fragment.binding.hintLayout)
            gone(fragment.binding.utilLayout)
            gone(fragment.binding.tempTitleView)
            gone(fragment.binding.tempRecyclerView)

            fragment.articleStatus = 1
            // The builder belongs to the caller and is never cleared here, so reusing it for a
            // second stream keeps the earlier text in front.
            fragment.typedText = builder.append(value.answer).toString()
            fragment.typingText = fragment.typedText
            fragment.setAnswerView(fragment.typedText)
        }
    }
}
