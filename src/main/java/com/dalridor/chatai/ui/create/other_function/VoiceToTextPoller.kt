/*
 * Polls the voice-to-text API every two seconds until a result or an error arrives. It then posts
 * RecordingStopEvent, caches the audio under cacheDir/audio and stores the result items on the
 * activity.
 */
package com.dalridor.chatai.ui.create.other_function

import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker
import app.event.RecordingStopEvent
import java.io.File
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/** 轮询获取转写结果（最多 1000 次、每 2 秒一次），取到结果则下载或显示音频并保存 [items]，error 则显示错误状态。 */
internal suspend fun AudioTranscriptionResultActivity.pollVoiceToText(id: Int, isTran: Boolean) {
    repeat(1000) {
        val bean = Api.getVoiceToTextById(id).await()
        if (bean.data?.status == "error") {
            binding.stateLayout.showError()
            EventBus.getDefault().post(RecordingStopEvent())
            return
        }
        // When isTran is set, a record without content is still treated as pending; otherwise any
        // returned record counts as ready.
        if ((!isTran && bean.data != null) || (isTran && bean.data?.content != null)) {
            val item = bean.data ?: return
            EventBus.getDefault().post(RecordingStopEvent())
            AnalyticsTracker.reportEvent("zzset_result_im")
            audioFile = File(cacheDir, "audio/${item.voice_name}")
            audioFile?.let {
                if (!it.exists()) {
                    val directory = File(cacheDir, "audio")
                    if (!directory.exists()) directory.mkdirs()
                    downloadAudio(item, it.absolutePath)
                } else {
                    showContent(item, it.absolutePath)
                }
            }
            items = item.items
            return
        }
        // If all 1000 attempts pass without a result, about 2000 seconds, the loop ends with no
        // state change.
        delay(2000)
    }
}
