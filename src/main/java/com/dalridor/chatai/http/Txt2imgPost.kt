/*
 * Launches a text-to-image POST in a new async job on Dispatchers.IO and wraps it in a NetDeferred
 * that completes with a DrawSameBean.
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

@JvmOverloads
suspend fun CoroutineScope.txt2imgPost(
    path: String? = null,
    data: (JSONObject.() -> Unit)? = null,
    cacheMode: CacheMode? = null
): NetDeferred<DrawSameBean> {
    // Txt2imgPostData shapes the form body; a Txt2imgBody can be supplied as data since it is a
    // (JSONObject) -> Unit.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        txt2imgPostRequest<DrawSameBean>(path, block = txt2imgPostData(data, cacheMode))
    })
}
