package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.SubmitRoleBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Starts the POST on the IO dispatcher; [data] fills the JSON that is sent as the "data" form field.
 */
internal fun kotlinx.coroutines.CoroutineScope.submitRolePost(
    path: String, data: ((JSONObject) -> Unit)? = null, cacheMode: CacheMode? = null
): NetDeferred<SubmitRoleBean> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    // A new SupervisorJob detaches this coroutine from the scope's job, so a failure does not
    // cancel the caller's scope; it surfaces on await.
    submitRoleRequest(path, null, SubmitRoleBody(data, cacheMode))
})
