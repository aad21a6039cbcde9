/*
 * Launches the single-work delete POST on the IO dispatcher and hands it back as a NetDeferred of
 * DrawSameBean.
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

suspend fun CoroutineScope.deleteUserWorkAsync(path: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): NetDeferred<DrawSameBean> {
    // The tag is always null here, and the fresh SupervisorJob in the context keeps a failure from
    // cancelling the caller's scope.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { postDeleteUserWork(path, null, DeleteUserWorkConfig(data, cacheMode)) })
}
