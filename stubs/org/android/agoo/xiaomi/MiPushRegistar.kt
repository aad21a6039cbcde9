// Stand-in for Umeng's Xiaomi push channel (not served): no vendor push here.
package org.android.agoo.xiaomi

import android.content.Context

object MiPushRegistar {
    @JvmStatic
    fun register(context: Context, appId: String, appKey: String, checkDevice: Boolean) {}
}
