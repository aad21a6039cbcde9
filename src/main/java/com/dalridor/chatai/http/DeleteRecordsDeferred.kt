/*
 * Starts the delete-records POST on the IO dispatcher and wraps the resulting Deferred in
 * NetDeferred, so the caller awaits an ExampleChatBean.
 */
package com.dalridor.chatai.http

import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.ExampleChatBean
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.deleteRecordsDeferred(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<ExampleChatBean> {

    // The new SupervisorJob replaces the scope's job, so this coroutine is not a child of the
    // calling scope.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        deleteRecordsRequest(path,null, DeleteRecordsConfig(data, cacheMode))
    })

}
