/*
 * Wraps backend endpoints as suspend functions that each start a POST request and return a
 * deferred, parsed response for the caller to await. The first two build a JSON body from
 * key-value pairs, while the last two fill their fields through a put callback instead.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.AnswerBean
import com.dalridor.chatai.bean.NormalBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

object Api {

    /**
     * 反馈效果较差
     */
    suspend fun submitFeedback(drawId: String?, content: String?) =
        Post<DrawSameBean>("/api/draw/Retry") {
            // Keys are the server's snake_case field names, and the reply is parsed into
            // DrawSameBean.
            json(
                "draw_id" to drawId,
                "content" to content,
            )
        }

    /**
     * 创建语音转文字任务
     */
    suspend fun startVoiceToText(
        voiceTextId: String?,
        title: String?,
        language: String?,
        audioFormat: String?,
        audioSampleRate: String?,
        audioUrl: String?,
        sdInet: String?,
        speakerCount: Int?,
    ) =
        Post<VoiceSaveBean>("/api/VoiceText/StartVoiceToText") {
            // Each parameter maps to one server field, but the language argument is sent under
            // source_language.
            json(
                "voice_text_id" to voiceTextId,
                "title" to title,
                "source_language" to language,
                "audio_format" to audioFormat,
                "audio_sample_rate" to audioSampleRate,
                "audio_url" to audioUrl,
                "sd_inet" to sdInet,
                "speaker_count" to speakerCount,
            )
        }

    suspend fun addUserUploadLog(outline_id: Int, file_url: String, file_urls: List<String>): Deferred<NormalBean> =
        Post("addUserUploadLog", {
            // The single file_url and the full file_urls list are both sent in the same request.
            it.put("outline_id", outline_id)
            it.put("file_url", file_url)
            it.put("file_urls", file_urls)
        })

    suspend fun batchReSubmitQuestion(id: Int): Deferred<AnswerBean> =
        Post("batchReSubmitQuestion", {
            it.put("id", id)
        })
}
