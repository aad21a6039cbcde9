/*
 * Starts redrawPostRequest on the IO dispatcher and returns a NetDeferred for its DrawSameBean,
 * with a null tag and the data builder and cache mode wrapped in a RedrawBlock.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.DrawSameBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.redrawPost(
    path: String,
    data: (JSONObject.() -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<DrawSameBean> {
  val block= RedrawBlock(data,cacheMode)
  // The new SupervisorJob replaces the scope's Job as parent, so a failure stays in the deferred
  // and does not cancel the caller.
  return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {//异步调用
    redrawPostRequest(path, null, block)
  })
}
