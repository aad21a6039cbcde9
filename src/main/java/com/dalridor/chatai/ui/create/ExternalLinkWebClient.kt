/*
 * Keeps every link a WebView follows inside that WebView: returning false lets the view load the
 * URL itself.
 */
package com.dalridor.chatai.ui.create

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ExternalLinkWebClient : WebViewClient() {

    /**
     * 所有跳转的链接在app内部打开，禁止用外部浏览器打开
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ) = false
}
