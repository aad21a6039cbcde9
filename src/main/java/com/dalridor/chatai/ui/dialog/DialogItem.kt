/*
 * Holds one dialog list row's title, content, level and selection index, and tracks in isShow
 * whether its view is attached to the window, via the adapter's attach and detach callbacks.
 */
package com.dalridor.chatai.ui.dialog

import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemAttached

class DialogItem : ItemAttached {
    var title: String? = null
    var content: String? = null
    var level: Int = 0
    var selectionIndex: Int = 0

    // 标记Item是否在窗口显示中
    var isShow = false

    override fun onViewAttachedToWindow(holder: BindingAdapter.BindingViewHolder) {
        isShow = true
    }

    override fun onViewDetachedFromWindow(holder: BindingAdapter.BindingViewHolder) {
        isShow = false
    }
}
