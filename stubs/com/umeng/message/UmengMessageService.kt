// Stand-in for Umeng push: the service that hands each push message (intent extra "body") to onMessage.
package com.umeng.message

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

abstract class UmengMessageService : Service() {
    abstract fun onMessage(context: Context, intent: Intent)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) onMessage(this, intent)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
