// Stand-in for Umeng's Honor push channel (not served): no vendor push here.
package org.android.agoo.honor

import android.content.Context

object HonorRegister {
    @JvmStatic
    fun register(context: Context) {}
}
