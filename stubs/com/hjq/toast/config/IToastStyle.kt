// Stand-in for Toaster (com.hjq.toast, JitPack only): how a toast looks and where it shows.
package com.hjq.toast.config

import android.content.Context
import android.view.View

interface IToastStyle<V : View> {
    fun createView(context: Context): V?
    fun getGravity(): Int
    fun getYOffset(): Int
}
