// Stand-in for ByteDance AppLog (analytics, not served): init is only logged; nothing is sent.
package com.bytedance.applog

import android.app.Activity
import android.content.Context
import android.util.Log

object AppLog {
    @JvmStatic
    fun getInstance() = this

    /**
     * The flag is ignored here; the real AppLog encrypts and compresses its uploads with it.
     */
    @JvmStatic
    fun setEncryptAndCompress(enable: Boolean) {}

    @JvmStatic
    fun init(context: Context, config: InitConfig, activity: Activity?) {
        Log.i("AppLog", "init ${config.aid} ${config.channel}")
    }
}
