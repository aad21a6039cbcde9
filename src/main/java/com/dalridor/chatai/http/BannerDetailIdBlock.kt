package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

/**
 *  @Description: Puts the banner [id] into the request JSON
 */
class BannerDetailIdBlock(private val id:Int) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject): Unit = it.run{
        // Overwrites any "id" already put on the same JSON object.
        put("id",id)
    }
}
