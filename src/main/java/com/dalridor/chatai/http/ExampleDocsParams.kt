/*
 * Supplies id, page and size as a function that writes them into a given fastjson JSONObject.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

/**
 * 例子文档列表的请求参数
 */
internal class ExampleDocsParams(private val id:Int,private  val page:Int,private val size:Int) :
    (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it.put("id", id) // Custom request parameters
        it.put("page", page)
        it.put("size", size)
    }
}
