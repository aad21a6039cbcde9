/*
 * Saves the edited transcript text and speaker list for one record through the API, then announces
 * that recording stopped and leaves edit mode.
 */
package com.dalridor.chatai.ui.create.other_function

import com.dalridor.chatai.bean.SpeakerBean
import com.dalridor.chatai.http.Api
import app.event.RecordingStopEvent
import org.greenrobot.eventbus.EventBus

private suspend fun AudioTranscriptionResultActivity.updateVoiceToTextTask(id: Int, text: List<SpeakerBean>, speakers: List<SpeakerBean>){
    Api.updateVoiceToText(id, text, speakers).await()
    // These steps run only after the await returns without throwing, so a failed update posts no
    // event and leaves edit mode on.
    EventBus.getDefault().post(RecordingStopEvent())
    setEditMode(false)
}
