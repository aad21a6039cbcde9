/*
 * Function object that fills a JSON object with paging values.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class UserworksParams(private val page: Int,private val size: Int) : (JSONObject) -> Unit {
    override fun invoke(paramsJson: JSONObject) {
        // For example, page 2 and size 10 give {"page":2,"size":10}.
        paramsJson["page"] = page;
        paramsJson["size"] = size;
    }
}
