/*
 * Copies six string fields into a JSONObject supplied by the caller, under fixed keys, as a
 * function value that can be passed wherever a JSONObject builder is expected.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class SaveVoiceToTextLiveParams(
    private val text: String,
    private val voiceUrl: String,
    private val format: String,
    private val voiceTime: String,
    private val voiceSize: String,
    private val voiceName: String
) : (JSONObject) -> Unit{
    /**
     * Indexed assignment overwrites any value already stored under the same key.
     */
    override fun invoke(obj: JSONObject) {
        obj["text"] = text
        obj["voiceUrl"] = voiceUrl
        obj["format"] = format
        obj["voiceTime"] = voiceTime
        obj["voiceSize"] = voiceSize
        obj["voiceName"] = voiceName

    }
}
