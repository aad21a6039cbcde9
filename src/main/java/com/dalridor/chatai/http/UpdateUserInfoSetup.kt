/*
 * Configures a request builder by turning the optional data block into one URL-encoded form field
 * named data and applying the cache mode when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class UpdateUserInfoSetup(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null,
) : (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        builder.apply {
            if (data == null) {
                // Without a data block the field is still sent, only with an empty value.
                param("data", "")
            } else {
                val temp = JSONObject()
                // The block fills a fresh object, which is then sent as its JSON string.
                data.invoke(temp)
                param("data", temp.toJSONString())
            }
            setMediaType(MediaConst.URLENCODED)
            // A null cache mode skips the call and leaves the builder's setting as it was.
            this@UpdateUserInfoSetup.cacheMode?.let { setCacheMode(it) }
        }
    }
}
