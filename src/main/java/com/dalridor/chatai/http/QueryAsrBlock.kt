/*
 * Configures a JSON POST body from the given object and sends the token in an Authorization header
 * after a Bearer; prefix.
 */
package com.dalridor.chatai.http

import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import org.json.JSONObject

internal class QueryAsrBlock(val json: JSONObject, val token: String): (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.json(json)
        post.addHeader("Content-Type", "application/json")
        post.addHeader("Authorization", "Bearer;$token")
        post.mediaType = MediaConst.JSON
    }
}
