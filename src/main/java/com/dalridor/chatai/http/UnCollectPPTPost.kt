package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.PptCollectListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Sends the JSON built by [block] as the form-encoded "data" parameter and
 * converts the response to [PptCollectListBean].
 */
fun CoroutineScope.unCollectPPTPost(
    path: String,
    block: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): Deferred<PptCollectListBean> = Post<PptCollectListBean>(path) {
    // With no block, "data" is still sent as an empty string.
    if (block == null){
        param("data","")
    }else {
        val body = JSONObject()
        block.invoke(body)
        param("data",body.toJSONString())
    }
    // Form-encoded, so the JSON is a parameter value rather than the raw body.
    this.mediaType = MediaConst.URLENCODED
    if (cacheMode != null) {
        setCacheMode(cacheMode)
    }
}
