/*
 * Writes the place string into the JSON body under the "place" key.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class PlaceParam(private val place: String) : Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        json.put("place", place)
    }

}
