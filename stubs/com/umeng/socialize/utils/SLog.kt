// Stand-in for Umeng share (not served): its logger.
package com.umeng.socialize.utils

import android.util.Log

object SLog {
    @JvmStatic
    fun error(t: Throwable) {
        Log.e("umeng_share", t.toString(), t)
    }
}
