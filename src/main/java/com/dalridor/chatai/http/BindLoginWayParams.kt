/*
 * Fills a JSONObject with the five login binding values when invoked, for use as a post body's
 * data lambda, and puts every key, even a null one.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

/**
 * 绑定登录
 */
internal class BindLoginWayParams(
    private val type: String?,
    private val token: String?,
    private val extra: String?,
    private val avatar: String?,
    private val nickname: String?
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
    json.put("type", type)
        json.put("token", token)
        json.put("extra", extra)
        json.put("avatar", avatar)
        json.put("nickname", nickname)
    }
}
