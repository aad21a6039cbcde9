package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class NoScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * scrollTo(l, 0) calls back here once more with t = 0; nothing changes then, so it does not
     * loop.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Keep the content pinned vertically; only horizontal scrolling is kept
        scrollTo(l,0)
    }

}
