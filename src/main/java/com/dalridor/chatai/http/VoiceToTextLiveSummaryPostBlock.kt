package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2

internal class VoiceToTextLiveSummaryPostBlock(
  private val data: ((JSONObject) -> Unit)?,
  private val cacheMode: CacheMode?
) : (b_2) -> Unit {
  override fun invoke(param: b_2) {
    val dataData = data
    // A null data block still sends the "data" key, with an empty value, in the URL-encoded form.
    if (dataData == null) {
      param.param("data","")
    } else {
      param.param("data",
      JSONObject().apply(dataData).toJSONString())
    }
    param.setMediaType(q5.c_2.URLENCODED)
    cacheMode?.let { param.setCacheMode(it) }
  }
}
