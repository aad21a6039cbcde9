package com.dalridor.chatai.ui.activity

import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.ExampleChatBean
import com.dalridor.chatai.http.Api
import app.event.UpdateDoneEvent
import org.greenrobot.eventbus.EventBus

// Sends the stored interests to the server, then announces completion on the event bus.
suspend fun updateInterestsAndNotify() {
    val interests = PrefsStore.interests
    val bean: ExampleChatBean = Api.instance.updateinterests(interests).await()
    // Posted only after await returns, so subscribers never see this event while the request is
    // pending.
    EventBus.getDefault().post(UpdateDoneEvent())
}
