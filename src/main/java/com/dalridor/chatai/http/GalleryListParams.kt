/*
 * Writes a String id plus page and size into a passed fastjson JSONObject, for use as request
 * data.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

// 相册列表
internal class GalleryListParams(private val id:String,private  val page:Int,private val size:Int) :
    (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it.put("id", id) // Custom request parameters
        it.put("page", page)
        it.put("size", size)
    }
}
