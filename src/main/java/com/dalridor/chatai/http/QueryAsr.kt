/*
 * Posts the given JSON body with a bearer-style token header to the remote recognition query
 * endpoint and parses the reply into QueryAsrBean.
 */
package com.dalridor.chatai.http

import com.drake.net.Post
import com.dalridor.chatai.bean.QueryAsrBean
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

suspend fun queryAsr(json: JSONObject, token: String) = coroutineScope { Post<QueryAsrBean>("https://openspeech.bytedance.com/api/v1/auc/query") { setHeader("Authorization", "Bearer; $token"); json(json) } }
