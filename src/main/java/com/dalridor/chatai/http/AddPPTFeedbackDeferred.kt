/*
 * Sends a PPT-feedback request on the IO dispatcher and returns the pending ToolBean1 as a
 * NetDeferred. AddPPTFeedbackRequest builds the form body and applies cacheMode.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.ToolBean1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.addPPTFeedbackDeferred(
    path: String,
    data: (JSONObject.() -> Unit)?,
    cacheMode: CacheMode? = null
): NetDeferred<ToolBean1> {
    return NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            requestAddPPTFeedback<ToolBean1>(
                path,
                block = AddPPTFeedbackRequest(data, cacheMode)
            )
        })
}
