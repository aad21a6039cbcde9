/*
 * Stores the captured boolean under the "first" key of a JSON payload.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

private class FirstSetter(private val first: Boolean) : ((JSONObject) -> Unit) {
	override fun invoke(it: JSONObject) {
		it["first"] = first
	}
}
