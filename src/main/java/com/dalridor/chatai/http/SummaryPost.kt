/*
 * Starts a summary POST in a new async job and returns a NetDeferred that completes with the
 * parsed AnswerBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.AnswerBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

@JvmOverloads
suspend fun CoroutineScope.summaryPost(
    path: String? = null,
    data: (JSONObject.() -> Unit)? = null,
    cacheMode: CacheMode? = null
): NetDeferred<AnswerBean> {
    // Dispatchers.IO is used because summaryPostRequest executes the HTTP call blocking;
    // SummaryPostData turns data and cacheMode into the form body.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        summaryPostRequest<AnswerBean>(path, block = summaryPostData(data, cacheMode))
    })
}
