/*
 * Writes id and text into a given JSON object, adding the texts and speakers lists only when they
 * hold items.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.bean.SpeakerBean

class UpdateVoiceToTextData(
    private val id: Int,
    private val texts: List<SpeakerBean>?,
    private val speakers: List<SpeakerBean>?,
    private val text: String,
) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        it["id"] = id
        // A null or empty list is left out entirely, so the key is absent rather than null or [].
        if (!texts.isNullOrEmpty()) {
            it["texts"] = texts
        }
        if (!speakers.isNullOrEmpty()) {
            it["speakers"] = speakers
        }
        it["text"] = text
    }
}
