/*
 * Prepares a BodyRequest for the tool call: the optional builder fills a fresh JSONObject, which
 * is sent as JSON text in the data form field, URL-encoded, and an optional cache mode is applied.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class UseToolPostBlock(
  private val data: ((JSONObject) -> Unit)?,
  private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {
  override fun invoke(param: BodyRequest) {
    val dataData = data
    if (dataData == null) {
      param.param("data","")
    } else {
      // For example, a builder that sets id to 5 produces a data field of {"id":"5"}.
      param.param("data",
      JSONObject().apply(dataData).toJSONString())
    }
    param.setMediaType(MediaConst.URLENCODED)
    cacheMode?.let { param.setCacheMode(it) }
  }
}
