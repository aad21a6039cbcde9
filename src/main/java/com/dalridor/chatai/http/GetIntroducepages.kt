/*
 * Launches the guide-data POST on the IO dispatcher and returns a NetDeferred the caller awaits
 * for the GuideBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 *
 * 获取引导页数据
 */
suspend fun getIntroducepages(
    path:String,
    data: ((JSONObject) -> Unit)?=null,
    cacheMode: CacheMode? = null
) = coroutineScope {
    val block = IntroducepagesConfig(data, cacheMode)
    // The fresh SupervisorJob becomes the parent of this task, detaching it from coroutineScope,
    // so the scope returns at once.
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        requestIntroducepages(path, block = block)
    })
}
