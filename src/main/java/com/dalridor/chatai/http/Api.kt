package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.AnswerBean
import com.dalridor.chatai.bean.NormalBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

object Api {

    /**
     * Sends a URL-encoded POST whose single "data" field holds the JSON built by [data],
     * or an empty string when no builder is given.
     */
    suspend inline fun <reified T> Post(
        path: String,
        noinline data: ((JSONObject) -> Unit)? = null,
        cacheMode: CacheMode? = null
    ): Deferred<T> = coroutineScope {
        // The explicit receiver makes this call bind to the library's CoroutineScope.Post
        // extension rather than to this same-named function.
        this@coroutineScope.Post<T>(path) {
            if (data == null) {
                // The "data" field is still sent, empty, when there is no body.
                param("data", "")
            } else {
                val json = JSONObject()
                data.invoke(json)
                param("data", json.toJSONString())
            }
            mediaType = MediaConst.URLENCODED
            // Without a cacheMode, the library's default caching stays in effect.
            cacheMode?.let { setCacheMode(it) }
        }
    }

    suspend fun addUserUploadLog(outline_id: Int, file_url: String, file_urls: List<String>): Deferred<NormalBean> =
        Post("addUserUploadLog", {
            it.put("outline_id", outline_id)
            it.put("file_url", file_url)
            // The list is serialized as a JSON array inside the "data" string.
            it.put("file_urls", file_urls)
        })

    suspend fun batchReSubmitQuestion(id: Int): Deferred<AnswerBean> =
        Post("batchReSubmitQuestion", {
            it.put("id", id)
        })
}
