// Stand-in for Umeng push (analytics): message display and click tracking that records nothing.
package com.umeng.message

import android.app.Notification
import com.umeng.message.entity.UMessage

class UTrack private constructor() {
    fun trackMsgShow(msg: UMessage, notification: Notification) {}

    fun trackMsgClick(msg: UMessage) {}

    companion object {
        private val instance = UTrack()

        @JvmStatic
        fun getInstance() = instance
    }
}
