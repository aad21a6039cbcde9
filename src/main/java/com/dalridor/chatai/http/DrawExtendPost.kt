/*
 * Launches the drawExtend POST asynchronously on the IO dispatcher and returns a NetDeferred of
 * DrawSameBean. Request setup comes from a DrawExtendBlock made from the filler and cache mode.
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

fun CoroutineScope.drawExtendPost(
    url: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null,
): NetDeferred<DrawSameBean> {
    val block = DrawExtendBlock(data, cacheMode)
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { drawExtendRequest(url, null, block) })
}
