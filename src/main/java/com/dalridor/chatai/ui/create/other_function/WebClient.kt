/*
 * Leaves every link navigation inside the WebView itself instead of handing it to another app.
 */
package com.dalridor.chatai.ui.create.other_function

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class WebClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }
}
