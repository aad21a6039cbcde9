// Stand-in for Umeng push (6.0.1 lacks these calls and needs native code): settings kept, registration unavailable.
package com.umeng.message

import android.content.Context
import com.umeng.message.api.UPushRegisterCallback

class PushAgent private constructor() {
    var resourcePackageName: String? = null
    var notificationPlaySound = 0
    var displayNotificationNumber = 0
    var muteDurationSeconds = 0

    fun onAppStart() {}

    fun setPushCheck(check: Boolean) {}

    fun setNotificationOnForeground(show: Boolean) {}

    fun setPushIntentServiceClass(service: Class<*>) {}

    // No push service is reachable, so registration always fails.
    fun register(callback: UPushRegisterCallback) = callback.onFailure("-1", "push service unavailable")

    companion object {
        private val instance = PushAgent()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
