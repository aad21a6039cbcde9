// Stand-in for Umeng push: builds the intent sent when a push notification is dismissed.
package com.umeng.message

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.umeng.message.entity.UMessage

open class UmengMessageHandler {
    fun getDismissPendingIntent(context: Context, msg: UMessage): PendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent("com.umeng.message.DISMISS").setPackage(context.packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
