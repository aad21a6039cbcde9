/*
 * Writes the id given at construction into a JSONObject under the key id.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class UseToolDataBlock(private val id: String) : (JSONObject) -> Unit {
  override fun invoke(param: JSONObject) {
    param["id"] = id
  }
}
