package com.dalridor.chatai.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class GetAndroidOtherAppsBlock(private val data: ((JSON) -> Unit)?, private val cacheMode: CacheMode?): Function1<BodyRequest, Unit> {

    override fun invoke(p1: BodyRequest) {
        // A null data callback still sends "data" as an empty string, so the parameter is always
        // present.
        data?.let {
            val d = JSONObject()
            it.invoke(d)
            p1.param("data", d.toJSONString())
        }?:p1.param("data", "")
        p1.mediaType = MediaConst.URLENCODED
        // A null cacheMode leaves the builder's existing cache mode unchanged.
        cacheMode?.let {
            p1.cacheMode = it
        }
    }

}
