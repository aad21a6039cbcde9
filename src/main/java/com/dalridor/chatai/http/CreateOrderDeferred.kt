/*
 * Starts the order-creation POST on the IO dispatcher and returns its pending OrderBean as a
 * NetDeferred.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.OrderBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

inline fun CoroutineScope.createOrderDeferred(path: String, noinline data: (JSONObject.() -> Unit)?, cacheMode: CacheMode?): NetDeferred<OrderBean>  {
    val block = CreateOrderPostBlock(data, cacheMode)
    // A fresh SupervisorJob becomes the parent, so cancelling the calling scope leaves this
    // request running and its failure does not cancel the scope.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { createOrderRequest(path, null, block) })
}
