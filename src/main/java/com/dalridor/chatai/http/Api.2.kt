package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.AnswerBean
import com.dalridor.chatai.bean.DrawSameBean
import com.dalridor.chatai.bean.VoiceSaveBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

object Api {

    /**
     * Posts the JSON built by [data] as the form field "data" (url-encoded).
     */
    suspend inline fun <reified T> Post(path: String, noinline data: ((JSONObject) -> Unit)? = null,
                                        cacheMode: CacheMode? = null): Deferred<T> = coroutineScope {
        // Because coroutineScope waits for every child it starts, this function returns only after
        // the request has finished, so the returned Deferred is already complete.
        this.Post<T>(path) {
            if (data == null) {
                // Even without a builder, an empty "data" field is still sent.
                param("data", "")
            } else {
                val json = JSONObject()
                data.invoke(json)
                param("data", json.toJSONString())
            }
            setMediaType(MediaConst.URLENCODED)
            // A null cacheMode leaves the request's default cache behaviour unchanged.
            cacheMode?.let { setCacheMode(it) }
        }
    }

    /**
     * 语音最后结果
     */
    suspend fun startVoiceToText(type: String? = "", language: String? = "cn", voiceUrl: String? = "",
                                 format: String? = "", voiceTime: String? = "", voiceSize: String? = "",
                                 voiceName: String? = "", id: Int? = null): Deferred<VoiceSaveBean> =
        Post<VoiceSaveBean>("/ai-api-book/voiceTranslation/voiceToText.do", {
            // Null arguments are put into the JSON as they are. Only the defaults supply empty
            // strings.
            it.put("type", type)
            it.put("language", language)
            it.put("voiceUrl", voiceUrl)
            it.put("format", format)
            it.put("voiceTime", voiceTime)
            it.put("voiceSize", voiceSize)
            it.put("voiceName", voiceName)
            it.put("id", id)
        })

    suspend fun submitFeedback(content: String? = "",
                               concat: String? = ""): Deferred<DrawSameBean> =
        Post<DrawSameBean>("/kapp/book/wordsapp/hisoryTopics/feedbackAnswer.do", {
            it.put("content", content)
            it.put("concat", concat)
        })

    suspend fun submitQuestion(question: String? = ""): Deferred<AnswerBean> =
        Post<AnswerBean>("/kapp/book/wordsapp/hisoryTopics/Ask.do", {
            it.put("question", question)
        })
}
