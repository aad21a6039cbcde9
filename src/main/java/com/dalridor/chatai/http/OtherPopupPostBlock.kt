/*
 * Packages the form setup shared by the POST helpers as a reusable block. Applied to a
 * BodyRequest, it fills the "data" field from a JSON builder, sets the URL-encoded media type and
 * applies any cache mode.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest

@JvmSynthetic
@JvmOverloads
fun Any?.otherPopupPostBlock(data: ((JSON) -> Unit)? = null, cacheMode: CacheMode? = null): (BodyRequest) -> Unit {
    return OtherPopupPostBlock(data, cacheMode)
}

private class OtherPopupPostBlock(private val data: ((JSON) -> Unit)?,private val cacheMode: CacheMode?
): (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        // The request data is sent as a single JSON string in the "data" form field
        if (data == null) {
            builder.param("data","")
        }else{
            val param: JSONObject = JSONObject()
            data.invoke(param)
            builder.param("data",param.toJSONString())
        }
        builder.setMediaType(MediaConst.URLENCODED)
        // A null cache mode leaves the request's existing cache setting untouched.
        cacheMode?.apply { builder.setCacheMode(this) }
    }
}
