/*
 * Receives push payloads from the Umeng push service, parses the "body" extra into a UMessage and
 * routes it by display_type. A "notification" message is shown as a system notification; tapping
 * it opens SplashActivity, and dismissing it fires Umeng's dismiss intent. A "custom" message has
 * its custom string posted on the EventBus as a ContentHolder. Any other display type is ignored,
 * and exceptions during handling are caught and printed.
 */
package com.dalridor.chatai.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import com.umeng.message.UTrack
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengMessageService
import com.umeng.message.common.UPushNotificationChannel
import com.umeng.message.entity.UMessage
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.activity.SplashActivity
import app.event.ContentHolder
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

// 自定义消息推送服务
class MyCustomMessageService : UmengMessageService() {
    override fun onMessage(
        context: Context, intent: Intent
    ) {
        try {
            // A missing body ends handling silently; malformed JSON throws and is caught below.
            val message = intent.getStringExtra("body") ?: return
            val msg = UMessage(JSONObject(message))

            when (msg.display_type) {
                "notification" -> {
                    // 展示通知
                    showNotification(msg)
                }
                "custom" -> {
                    // 处理自定义消息
                    dispatchCustomMessage(msg)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun showNotification(msg: UMessage) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder: Notification.Builder
        // The id is uptime milliseconds truncated to Int, so notifications posted at different
        // moments get different ids and do not replace each other.
        val notifyId = SystemClock.elapsedRealtime().toInt()
        // From API 26 a channel id is required, so the builder uses Umeng's default channel; older
        // versions use the constructor without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = Notification.Builder(
                this,
                UPushNotificationChannel.getDefaultMode(this).id
            )
        } else {
            builder = Notification.Builder(this)
        }
        builder.setContentTitle(msg.title).setContentText(msg.text)
            .setTicker(msg.ticker).setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.logo).setAutoCancel(true)
        val notification = builder.getNotification()
        val contentIntent = buildClickIntent(this, msg)
        val deleteIntent = buildDismissIntent(this, msg)
        notification.deleteIntent = deleteIntent
        notification.contentIntent = contentIntent
        manager.notify(notifyId, notification)
        // Reports the display to Umeng along with the Notification that was just posted.
        UTrack.getInstance().trackMsgShow(msg, notification)
    }

    /**
     * 创建点击的Intent
     */
    private fun buildClickIntent(
        context: Context, msg: UMessage
    ): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
        // 指定Intent启动包名
        intent.setPackage(context.packageName)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 统计点击: SplashActivity reports the message as clicked when this intent opens it
        intent.putExtra("push_message", msg.raw.toString())
        // The request code is the current time truncated to Int, so each notification gets its own
        // PendingIntent. With a shared request code, FLAG_UPDATE_CURRENT would overwrite the
        // push_message extra of an earlier notification.
        return PendingIntent.getActivity(
            context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // 创建通知被清除时的Intent
    private fun buildDismissIntent(
        context: Context, msg: UMessage
    ): PendingIntent {
        val cancelNoti = UmengMessageHandler()
        return cancelNoti.getDismissPendingIntent(context, msg)
    }

    // 通过事件总线分发自定义消息
    private fun dispatchCustomMessage(msg: UMessage) {
        // A custom message without a custom payload is dropped without posting anything.
        val custom = msg.custom ?: return
        EventBus.getDefault().post(ContentHolder(custom))
    }
}
