/*
 * Uploads an audio file to OSS on the IO dispatcher, then starts transcription of the uploaded
 * copy. The object key combines the user id, the current time in milliseconds and the file's
 * extension. On success, the type and language from voiceToTextBean are passed to startVoiceToText
 * with the file URL. On failure, the state layout shows its error view.
 */
package com.dalridor.chatai.ui.create.other_function

import android.util.Log
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.OSSUploadFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AudioTranscriptionResultActivity.pushOssUpload(
    name: String,
    path: String,
    voiceTime: String,
    size: String
) {
    withContext(Dispatchers.IO) {
        // 获取文件扩展名
        val extension = if (name.lastIndexOf(".") == -1) {
            ".wav"
        } else {
            // The extension starts at the last dot, so "a.b.m4a" gives ".m4a". A name without a
            // dot falls back to ".wav".
            name.substring(name.lastIndexOf("."))
        }

        // key为：writer/asr/{userId}/{时间戳}{文件后缀}
        val key =
            "writer/asr/" + UserCenter.user?.id + "/" + System.currentTimeMillis() + extension
        // A null user makes the key contain "null" in place of the id, because string
        // concatenation prints null.
        OSSUploadFileUtils.uploadNeedProgress(
            this@pushOssUpload,
            key,
            path,
            object : OSSUploadFileUtils.UploadListener {
                // On failure the error is logged and the error view replaces the loading one.
                override fun onFail() {
                    Log.e(this@pushOssUpload.TAG, "onFail: ")
                    // runOnUiThread is used because the state layout is a view.
                    runOnUiThread { binding.stateLayout.showError() }
                }

                override fun onSuccess() {


                    // The URL is the fixed host plus the same key. The extension is sent as the
                    // format, and the id argument is null.
                    val url = "https://files.example/" + key
                    startVoiceToText(
                        voiceToTextBean.type,
                        voiceToTextBean.language,
                        url,
                        extension,
                        voiceTime,
                        size,
                        name,
                        null
                    )
                }
            })

    }
}
