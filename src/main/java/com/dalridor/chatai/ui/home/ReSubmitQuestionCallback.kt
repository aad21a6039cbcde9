/*
 * Handles a ChatBean returned for a resubmitted question. Error statuses open the activity's error
 * dialog and stop there. A "close" status shows a disconnect toast only when no chat already in
 * the list has status "end". The remaining work is posted to the recycler view. When the list is
 * still empty, the first chat switches the screen into the thinking layout and builds the think
 * view before the chat is appended.
 */
package com.dalridor.chatai.ui.home

import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showPaintCenterBlackToast
import com.dalridor.chatai.extension.visible

/**
 * Handles a chat result received after a question is resubmitted.
 */
class ReSubmitQuestionCallback(
    private val activity: CreatePptFirstActivity
) : Function1<ChatBean, Unit> {

    override fun invoke(chat: ChatBean) {
        when (chat.status) {
            "forbidden", "error", "too_long", "empty" -> {
                activity.showErrorDialog(chat.id, chat.title ?: "", chat.status ?: "")
                return
            }
            "close" -> {
                val list = activity.chatList
                // Scans for an "end" chat; finding one means an answer already finished, so the
                // toast is suppressed.
                var anyEnded = false
                for (it in list) {
                    if (it.status == "end") {
                        anyEnded = true
                        break
                    }
                }
                if (!anyEnded) {
                    showPaintCenterBlackToast("服务器断开连接，请稍后重试")
                }
            }
            else -> {}
        }
        // Posting runs the layout switch and list append on the view's UI thread.
        activity.binding.recyclerView.post(Runnable {
            // Only the first chat triggers the layout switch and createThinkView; with two chats,
            // the second is just appended because the list already holds one.
            if (activity.chatList.isEmpty()) {
                gone(activity.binding.recyclerView)
                gone(activity.binding.thinkingView)
                visible(activity.binding.answerLayout)
                gone(activity.binding.bottomLayout)
                gone(activity.binding.hintLayout)
                gone(activity.binding.utilLayout)
                visible(activity.binding.thinkLayout)
                gone(activity.binding.pptTitleTv)
                activity.createThinkView(chat)
            }
            activity.chatList.add(chat)
        })
    }
}
