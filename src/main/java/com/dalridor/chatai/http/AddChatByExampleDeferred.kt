/*
 * Runs addChatByExampleRequest for the given path on the IO dispatcher and hands back the pending
 * ExampleChatBean as a NetDeferred that callers can await.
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

fun CoroutineScope.addChatByExampleDeferred(
    path: String,
    data: (JSONObject.() -> Unit)? = null,
    cacheMode: CacheMode? = null
): NetDeferred<ExampleChatBean> {
    return NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            addChatByExampleRequest(
                path,
                block = AddChatByExampleBlock(data, cacheMode)
            )
        })
}
