// Stand-in for Umeng push: the default notification channel, created on first use.
package com.umeng.message.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object UPushNotificationChannel {
    @JvmStatic
    fun getDefaultMode(context: Context): NotificationChannel {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        return manager.getNotificationChannel("upush_default")
            ?: NotificationChannel("upush_default", "Default", NotificationManager.IMPORTANCE_DEFAULT).also { manager.createNotificationChannel(it) }
    }
}
