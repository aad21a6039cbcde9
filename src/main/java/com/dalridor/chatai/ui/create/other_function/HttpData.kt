/*
 * Holds one voice reply's item, id string and status code; item starts as an empty
 * VoiceSaveBean.Item and view_status starts at 0.
 */
package com.dalridor.chatai.ui.create.other_function

import com.dalridor.chatai.bean.VoiceSaveBean

/**
 * Reply of the /api/v1/voice endpoints: the transcription item, the record's id and its state
 * (view_status 3 is a failed transcription).
 */
class HttpData<T> {
    var item = VoiceSaveBean.Item()
    var id_str: String? = null
    var view_status = 0
}
