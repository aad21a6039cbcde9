/*
 * Starts the login binding post on the IO dispatcher and wraps the running async in a NetDeferred,
 * so the caller can await the LoginData later.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.user.LoginData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 绑定登录
 */
fun CoroutineScope.bindLoginWayPostDeferred(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): NetDeferred<LoginData> {
    return NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            bindLoginWayPostRequest(path, null, BindLoginWayPostBody(data, cacheMode))
        }
    )
}
