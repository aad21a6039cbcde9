/*
 * Fills the JSON body of a text-to-image request in one of two shapes: a reference to an existing
 * example, or a full prompt with size, ratio and style.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

inline fun txt2ImgBody(exampleId: Int?, prompt: String?, height: Int?, width: Int?, ratio: String?, styleId: Int?) =
    Txt2imgBody(exampleId, prompt, height, width, ratio, styleId)

class Txt2imgBody(
    private val exampleId: Int?,
    private val prompt: String?,
    private val height: Int?,
    private val width: Int?,
    private val ratio: String?,
    private val styleId: Int?
) : ((JSONObject) -> Unit) {
    override fun invoke(it: JSONObject) {
        // exampleId wins: with exampleId 7 the body is just example_id 7, and prompt, height,
        // width, ratio and styleId are ignored.
        if (exampleId != null) {
            it.put("example_id", exampleId)
        } else {
            // These are put even when null.
            it.put("prompt", prompt)
            it.put("height", height)
            it.put("width", width)
            it.put("ratio", ratio)
            it.put("style_id", styleId)
        }
    }

}
