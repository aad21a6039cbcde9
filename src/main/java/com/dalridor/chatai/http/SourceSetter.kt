/*
 * Stores the captured string under the "source" key of a JSON payload.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

private class SourceSetter(private val source: String) : ((JSONObject) -> Unit) {
	override fun invoke(it: JSONObject) {
		it["source"] = source
	}
}
