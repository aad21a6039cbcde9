/*
 * Lazy delegates that create a ViewBinding by reflectively calling its static
 * inflate(LayoutInflater), then install its root as the content view of an Activity or Dialog.
 * Nothing is inflated until the property is first read, so setContentView runs at that moment and
 * only once.
 */
package com.dalridor.chatai.extension

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 反射调用 VB.inflate(LayoutInflater) 创建 ViewBinding，并设为 Activity 的内容视图
 */
inline fun <reified VB : ViewBinding> Activity.inflate(): Lazy<VB> = lazy {
    val viewBinding = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
    setContentView(viewBinding.root)
    viewBinding
}

/**
 * 反射调用 VB.inflate(LayoutInflater) 创建 ViewBinding，并设为 Dialog 的内容视图
 */
inline fun <reified VB : ViewBinding> Dialog.inflate(): Lazy<VB> = lazy {
    val viewBinding = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
    setContentView(viewBinding.root)
    viewBinding
}
