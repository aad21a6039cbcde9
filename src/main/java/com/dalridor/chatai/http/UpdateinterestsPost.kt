/*
 * Starts the interests update POST on the IO dispatcher and returns the pending result wrapped in
 * a NetDeferred.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.ExampleChatBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 修改兴趣标签
 */
fun CoroutineScope.updateinterestsPost(
  path: String,
  data: ((JSONObject) -> Unit)?,
  cacheMode: CacheMode?
): NetDeferred<ExampleChatBean> {
  val block = UpdateinterestsPostBlock(data, cacheMode)
  // IO because the request blocks in execute; the new SupervisorJob replaces the scope's Job, so
  // the request is not cancelled with the scope and its failure does not cancel the scope.
  val deferred = async(Dispatchers.IO + SupervisorJob()) {
    updateinterestsRequest(path, null, block)
  }
  return NetDeferred(deferred)
}
