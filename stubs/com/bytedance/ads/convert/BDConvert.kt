// Stand-in for ByteDance BDConvert (ad conversion, not served): init does nothing.
package com.bytedance.ads.convert

import android.content.Context
import com.bytedance.applog.AppLog

object BDConvert {
    @JvmStatic
    fun getInstance() = this

    fun init(context: Context, appLog: AppLog) {}
}
