// Stand-in for Toaster (com.hjq.toast, JitPack only): a toast style inflated from a layout.
package com.hjq.toast.style

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.hjq.toast.config.IToastStyle

class CustomToastStyle(private val layoutId: Int, private val gravity: Int) : IToastStyle<View> {
    override fun createView(context: Context): View = LayoutInflater.from(context).inflate(layoutId, null)
    override fun getGravity() = gravity
    override fun getYOffset() = 0
}
