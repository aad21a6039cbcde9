/*
 * Issues a POST to path and decodes the reply as PptChooseBean, sending the same URL-encoded
 * "data" field as the other PPT requests.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.PptChooseBean
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.getPpttpls(path: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode? = null)
 = Post<PptChooseBean>(path, null) {
     // The block fills a fresh JSONObject, so only the keys it sets are sent.
     param("data", if (data == null) "" else JSONObject().apply(data).toJSONString())
     mediaType = MediaConst.URLENCODED
     cacheMode?.let { setCacheMode(it) }
}
