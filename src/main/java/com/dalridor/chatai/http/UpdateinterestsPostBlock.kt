/*
 * Configures a BodyRequest for the interests update: it runs the caller's JSONObject builder,
 * serializes the result into one URL-encoded form field named data, and applies a cache mode if
 * one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class UpdateinterestsPostBlock(
  private val data: ((JSONObject) -> Unit)?,
  private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {
  override fun invoke(param: BodyRequest) {
    val dataData = data
    // Without a builder, the data field is still sent, with an empty value.
    if (dataData == null) {
      param.param("data","")
    } else {
      param.param("data",
      JSONObject().apply(dataData).toJSONString())
    }
    param.setMediaType(MediaConst.URLENCODED)
    // A null cacheMode leaves the request's cache setting untouched.
    cacheMode?.let { param.setCacheMode(it) }
  }
}
