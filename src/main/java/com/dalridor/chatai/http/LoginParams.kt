/*
 * Builds a lambda that fills a JSONObject with login fields, meant to be passed as the data
 * builder of postLogin.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.utils.AnalyticsTracker

/**
 * The arguments are captured now, but the tracker properties and push token are read each time the
 * lambda runs.
 */
fun loginParams(
    type: String,
    token: String,
    extra: String,
    avatar: String,
    nickname: String,
    appList: List<String>
): (JSONObject) -> Unit = {
    it["type"] = type
    it["token"] = token
    it["extra"] = extra
    it["avatar"] = avatar
    it["nickname"] = nickname
    it["event_properties"] = AnalyticsTracker.presetProperties
    it["app_list"] = appList
    it["push_token"] = PrefsStore.pushToken
}
