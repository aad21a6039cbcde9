// Stand-in for drake BRV's ItemAttached: a model told when its row enters or leaves the window.
package com.drake.brv.item

import com.drake.brv.BindingAdapter

interface ItemAttached {
    fun onViewAttachedToWindow(holder: BindingAdapter.BindingViewHolder) {}
    fun onViewDetachedFromWindow(holder: BindingAdapter.BindingViewHolder) {}
}
