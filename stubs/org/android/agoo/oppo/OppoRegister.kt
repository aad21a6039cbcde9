// Stand-in for Umeng's OPPO push channel (not served): no vendor push here.
package org.android.agoo.oppo

import android.content.Context

object OppoRegister {
    @JvmStatic
    fun register(context: Context, appKey: String, appSecret: String) {}
}
