/*
 * Writes the stored integer under the key "id" into a given fastjson object.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class CollectPptIdBlock(private val id: Int) : (com.alibaba.fastjson.JSONObject) -> kotlin.Unit {
  override fun invoke(it: JSONObject) {
    it.put("id", id)
  }
}
