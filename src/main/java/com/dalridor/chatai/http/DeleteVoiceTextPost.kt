/*
 * Wraps the optional JSON filler and cache mode in a DeleteVoiceTextBlock, then runs the
 * delete-voice-text POST asynchronously and returns a deferred VoiceSaveBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.VoiceSaveBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.deleteVoiceTextPost(
    url: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null,
): NetDeferred<VoiceSaveBean> {
    val block = DeleteVoiceTextBlock(data, cacheMode)
    // A fresh SupervisorJob becomes the parent instead of the scope's job, so cancellation does
    // not pass between this call and the caller's scope in either direction.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { postDeleteVoiceText(url, null, block) })
}
