/*
 * Writes the app list and PrefsStore's push token, read at call time, into a given JSON object.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.base.PrefsStore

class UpdateUserInfoData(
    private val appList: List<String>
) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        it["app_list"] = appList
        it["push_token"] = PrefsStore.pushToken
    }
}
