/*
 * Packages the request setup as a reusable BodyRequest lambda. It sends the caller's JSON as a
 * URL-encoded data field, left empty when data is null, and applies a cache mode only when one is
 * given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class CreateOrderPostBlock(private val data: ((JSONObject) -> Unit)?, private val cacheMode: CacheMode?) :
  (BodyRequest) -> kotlin.Unit {
  override fun invoke(requestBuilder: BodyRequest) {
    if (data == null)
      requestBuilder.param("data", "")
    else
      requestBuilder.param("data", data.let {
        val jsonObject = JSONObject()
        it.invoke(jsonObject)
        jsonObject.toJSONString()
      })
    requestBuilder.mediaType = MediaConst.URLENCODED
    if (cacheMode != null)
      requestBuilder.setCacheMode(cacheMode)
  }
}
