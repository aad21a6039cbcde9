/*
 * Starts the batch question post on the IO dispatcher and wraps the running async in a
 * NetDeferred, so the caller can await the AnswerBean later.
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

/**
 * 提出多个问题操作
 */
fun CoroutineScope.batchsubmitquestionPostDeferred(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): NetDeferred<AnswerBean> {
    return NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            batchsubmitquestionPostRequest(path, null, BatchsubmitquestionPostBody(data, cacheMode))
        }
    )
}
