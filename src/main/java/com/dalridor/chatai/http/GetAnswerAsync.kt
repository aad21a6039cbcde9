/*
 * Launches an IO-dispatched POST for an AnswerBean in the receiver scope and hands back a
 * NetDeferred the caller awaits.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSON
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.AnswerBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.getAnswerAsync(path: String, data: ((JSON) -> Unit)? = null, cacheMode: CacheMode? = null): NetDeferred<AnswerBean> {
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        // The tag is null, and the block supplies the data field and cache mode.
        getAnswerCall(path, null, GetAnswerBlock(data, cacheMode))
    })
}
