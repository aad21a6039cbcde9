/*
 * Clickable span for the unlock phrase. A tap stores the chat as pending on the activity, then
 * resends it using the chat's id as kindId, flagged as coming from the unlock prompt. The phrase
 * is drawn in blue.
 */
package com.dalridor.chatai.ui.create

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dalridor.chatai.bean.ChatBean

class VipUnlockSpan(private val activity: WritingAssistantActivity, private val bean: ChatBean) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.pendingChat = bean
        activity.sendChat(kindId = bean.id.toString(), fromReturnUnlock = true)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#2F71EC")
    }
}
