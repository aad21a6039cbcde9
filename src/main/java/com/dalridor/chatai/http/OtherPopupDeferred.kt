package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.PPTUpdateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Starts the POST to [path] on the IO dispatcher and returns its pending [PPTUpdateBean].
 */
fun CoroutineScope.otherPopupDeferred(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
) = NetDeferred(async(Dispatchers.IO + SupervisorJob()) { otherPopupPostBody(path, null, PostBlock(data, cacheMode)) })
