/*
 * Sends a URL-encoded POST to path, with RedrawBlock turning the optional builder into the data
 * field, and parses the reply into AnswerBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.dalridor.chatai.bean.AnswerBean
import kotlinx.coroutines.coroutineScope

suspend fun reSubmitQuestionPost(path: String, data: ((JSONObject) -> Unit)? = null, cacheMode: CacheMode? = null) = coroutineScope { Post<AnswerBean>(path, block = RedrawBlock(data, cacheMode = cacheMode)) }
