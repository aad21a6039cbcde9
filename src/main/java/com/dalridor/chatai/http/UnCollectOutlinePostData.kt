/*
 * Configures a BodyRequest from an optional JSONObject builder: its JSON text is sent as the
 * URL-encoded form field data, and a cache mode is set only when given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

inline fun unCollectOutlinePostData(noinline data: (JSONObject.() -> Unit)?, cacheMode: CacheMode?) =
    UnCollectOutlinePostData(
        data, cacheMode
    )

class UnCollectOutlinePostData(private val data: (JSONObject.() -> Unit)?, private val cacheMode: CacheMode?) :
    ((BodyRequest) -> Unit) {
    override fun invoke(post: BodyRequest) {
        // A null builder sends data with an empty value rather than omitting it.
        if (data == null) {
            post.param("data", "")
        } else {
            // For example, a block putting id 5 produces data={"id":5}.
            val body = JSONObject().apply(data).toJSONString()
            post.param("data", body)
        }
        post.mediaType = MediaConst.URLENCODED
        // A null cacheMode leaves the request's cache setting unchanged here.
        cacheMode?.let {
            post.setCacheMode(cacheMode)
        }
    }
}
