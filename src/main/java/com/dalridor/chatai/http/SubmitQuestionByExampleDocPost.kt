package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.AnswerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Starts the POST on the IO dispatcher; [data] fills the JSON that is sent as the "data" form field.
 */
internal fun kotlinx.coroutines.CoroutineScope.submitQuestionByExampleDocPost(
    path: String, data: ((JSONObject) -> Unit)? = null, cacheMode: CacheMode? = null
): NetDeferred<AnswerBean> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    // A new SupervisorJob detaches this coroutine from the scope's job, so a failure does not
    // cancel the caller's scope; it surfaces on await.
    submitQuestionByExampleDocRequest(path, null, SubmitQuestionByExampleDocBody(data, cacheMode))
})
