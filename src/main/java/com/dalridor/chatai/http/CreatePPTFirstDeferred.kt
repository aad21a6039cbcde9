/*
 * Starts the first PPT-creation POST on the IO dispatcher with a body from createPPTFirstBody,
 * returning the pending PptCreateBean as a NetDeferred.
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

inline fun CoroutineScope.createPPTFirstDeferred(path: String, noinline data: (JSONObject.() -> Unit)?, cacheMode: CacheMode?) : NetDeferred<PptCreateBean> {
    val block = createPPTFirstBody(data, cacheMode)
    // The separate SupervisorJob detaches the call from the caller's job, so cancelling that scope
    // does not cancel this request.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { createPPTFirstRequest(path, null, block) })
}
