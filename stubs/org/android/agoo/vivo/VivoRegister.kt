// Stand-in for Umeng's vivo push channel (not served): no vendor push here.
package org.android.agoo.vivo

import android.content.Context

object VivoRegister {
    @JvmStatic
    fun register(context: Context) {}
}
