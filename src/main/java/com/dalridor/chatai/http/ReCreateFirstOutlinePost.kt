/*
 * Sends a URL-encoded POST to the given path, with the data field built by RedrawBlock from the
 * optional builder, and parses the reply into PptCreateBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.dalridor.chatai.bean.PptCreateBean
import kotlinx.coroutines.coroutineScope

suspend fun reCreateFirstOutlinePost(path: String, data: ((JSONObject) -> Unit)? = null, cacheMode: CacheMode? = null) = coroutineScope { Post<PptCreateBean>(path, block = RedrawBlock(data, cacheMode = cacheMode)) }
