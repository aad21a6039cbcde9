package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.ExampleTagDocBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * @url searchExampleDocs 接口url
 * @data searchExampleDocs 接口参数构建函数
 * @cacheMode searchExampleDocs 接口缓存模式
 */
inline fun CoroutineScope.searchExampleDocsPost(

    url: String = "",

    noinline data: (JSONObject.() -> Unit)? = null,

    cacheMode: CacheMode? = null

): Deferred<ExampleTagDocBean> {

    return Post<ExampleTagDocBean>(url) {

        // parameters are sent as a single JSON string in the "data" form field
        if (data == null) {
            // The "data" key is always sent, empty when no builder is given.
            param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            param("data", json.toJSONString())
        }

        // URL-encoded form; the server must parse the JSON out of the field.
        mediaType = MediaConst.URLENCODED

        // A null mode leaves the request's default caching unchanged.
        cacheMode?.let { setCacheMode(it) }

    }

}
