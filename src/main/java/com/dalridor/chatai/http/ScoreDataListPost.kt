/*
 * Starts an async task on the IO dispatcher that passes the URL and a request block, built from
 * the data filler and cache mode, to postScoreRecord, exposing its ScoreRecordBean result as a
 * NetDeferred.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.ScoreRecordBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.postScoreDataList(url: String, data: ((JSONObject) -> Unit)?,
                           cacheMode: CacheMode? = null) = NetDeferred<ScoreRecordBean>(
    async(Dispatchers.IO + SupervisorJob()) {
        postScoreRecord(url,
            block = ApiGetUserScoreDataListPostBlock(data,cacheMode)
        )
    }
)
