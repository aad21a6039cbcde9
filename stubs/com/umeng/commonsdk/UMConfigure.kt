// Stand-in for Umeng common (analytics; init does network work): set-up calls that only log.
package com.umeng.commonsdk

import android.content.Context
import android.util.Log
import com.umeng.commonsdk.listener.OnGetOaidListener

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmStatic
    fun preInit(context: Context, appKey: String?, channel: String?) {
        Log.i("UMConfigure", "preInit $appKey $channel")
    }

    @JvmStatic
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        Log.i("UMConfigure", "init $appKey $channel $deviceType")
    }

    /**
     * Ignored here, while Umeng's UMConfigure switches its SDK logging on or off.
     */
    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {}

    // No OAID is available here, so the listener is never called.
    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) {}
}
