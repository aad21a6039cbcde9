/*
 * Asks the API to start transcription, then acts only if the response carries an id. That id is
 * stored in voiceToTextBean, a RecordingStopEvent is posted, and polling starts with it. A
 * response without an id does nothing.
 */
package com.dalridor.chatai.ui.create.other_function

import com.dalridor.chatai.http.Api
import app.event.RecordingStopEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun AudioTranscriptionResultActivity.startVoiceToTextRequest(
    type: String?,
    language: String?,
    voiceUrl: String?,
    format: String?,
    voiceTime: String?,
    voiceSize: String?,
    voiceName: String?,
    id: Int?
) {
    Api.startVoiceToText(
        type, language, voiceUrl, format, voiceTime, voiceSize, voiceName, id
    ).await().let {
        it.data?.id?.let { code ->
            voiceToTextBean.id = code.toInt()
            EventBus.getDefault().post(RecordingStopEvent())
            pollVoiceToText(code.toInt(), true)
        }
    }
}
