/*
 * Writes the interests string given at construction into a JSONObject under the key interests.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class UpdateinterestsDataBlock(private val interests: String) :
  (JSONObject) -> Unit {
  override fun invoke(param: JSONObject) {
    param["interests"] = interests
  }
}
