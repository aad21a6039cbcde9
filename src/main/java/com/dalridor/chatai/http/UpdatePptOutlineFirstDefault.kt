/*
 * Wraps the data block and cache mode in UpdatePptOutlineFirstSetup, hands that to
 * UpdatePptOutlineFirstRequest with no tag, and runs it asynchronously on the IO dispatcher as a
 * NetDeferred of PptCreateBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.PptCreateBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import com.drake.net.request.BodyRequest

internal fun CoroutineScope.updatePptOutlineFirstAsync(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null,
): NetDeferred<PptCreateBean> {
    val setup: (BodyRequest) -> Unit = UpdatePptOutlineFirstSetup(data, cacheMode)
    val request = UpdatePptOutlineFirstRequest(path, null, setup)
    // A fresh SupervisorJob replaces the scope's job as parent, so a failure here does not cancel
    // the caller's scope and surfaces only on await.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { request(this) })
}
