/*
 * Puts the page and size values into the request JSON under the keys page and size.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class ApiGetUserPPTs2(private val page:Int,private val size:Int):(JSONObject)->Unit {
    override fun invoke(it: JSONObject) {
        it.put("page",page)
        it.put("size",size)
    }
}
