/*
 * Wraps the data block and cache mode in UpdateUserInfoSetup, passes that to UpdateUserInfoRequest
 * with no tag, and runs it asynchronously on the IO dispatcher as a NetDeferred of LoginData.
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
import com.drake.net.request.BodyRequest

internal fun CoroutineScope.updateUserInfoAsync(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null,
): NetDeferred<LoginData> {
    val setup: (BodyRequest) -> Unit = UpdateUserInfoSetup(data, cacheMode)
    val request = UpdateUserInfoRequest(path, null, setup)
    // Using a new SupervisorJob as parent keeps a failure from cancelling the calling scope; the
    // error is rethrown on await.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { request(this) })
}
