package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2

internal class UpdateinterestsPostBlock(
  private val data: ((JSONObject) -> Unit)?,
  private val cacheMode: CacheMode?
) : (b_2) -> Unit {
  override fun invoke(param: b_2) {
    val dataData = data
    if (dataData == null) {
      // A null data block still sends the "data" key with an empty value, so the form always
      // carries it.
      param.param("data","")
    } else {
      param.param("data",
      JSONObject().apply(dataData).toJSONString())
    }
    param.setMediaType(q5.c_2.URLENCODED)
    cacheMode?.let { param.setCacheMode(it) }
  }
}
