package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.dalridor.chatai.bean.PptCreateBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Sends a POST request to [path] on the IO dispatcher and converts the response to [PptCreateBean].
 */
fun CoroutineScope.unCollectOutlinePost(
    path: String,
    block: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): Deferred<PptCreateBean> = Post<PptCreateBean>(path, null, UnCollectOutlinePostData(block, cacheMode))
