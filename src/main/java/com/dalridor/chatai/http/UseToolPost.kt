/*
 * Runs the tool request on the IO dispatcher and returns the pending ToolBean1 wrapped in a
 * NetDeferred.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.ToolBean1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.useToolPost(
  path: String,
  data: ((JSONObject) -> Unit)?,
  cacheMode: CacheMode?
): NetDeferred<ToolBean1> {
  val block = UseToolPostBlock(data, cacheMode)
  // The separate SupervisorJob detaches this call from the caller's Job, so cancelling the scope
  // does not stop it.
  val deferred = async(Dispatchers.IO + SupervisorJob()) {
    useToolRequest(path, null, block)
  }
  return NetDeferred(deferred)
}
