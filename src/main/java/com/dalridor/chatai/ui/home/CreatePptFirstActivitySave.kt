/*
 * Awaits the collect-outline request for the given id and only on success marks the activity as
 * edited and locked, posts a RefreshEvent and reports the collect analytics event.
 */
package com.dalridor.chatai.ui.home

import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker
import app.event.RefreshEvent
import org.greenrobot.eventbus.EventBus

/** Collects the outline and notifies listeners when it succeeds. */
internal suspend fun CreatePptFirstActivity.saveOutline(id: Int) {
    val result = Api.collectOutline(id).await()
    if (result.isSuccess) {
        this.edited = true
        this.locked = true
        EventBus.getDefault().post(RefreshEvent())
        AnalyticsTracker.reportEvent("scene_result_collect_ck", this.trackBean!!)
    }
}
