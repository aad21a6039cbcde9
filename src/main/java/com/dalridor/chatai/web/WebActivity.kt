/*
 * Shows one web page inside an activity. It rebuilds a WebBuilder from the launching intent and
 * closes at once when there is no usable URL. Otherwise it loads the URL with caching off and
 * JavaScript and DOM storage on, and PageStyleClient restyles each finished page. The back button
 * walks the WebView history before closing.
 */
package com.dalridor.chatai.web

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityWebBinding

class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {
    private var builder: WebBuilder? = null
    private var mUrl: String? = null

    private fun init() {
        builder = WebBuilder.transIntentToBuilder(intent)
        // transIntentToBuilder already returns null for a missing or empty url, so both cases end
        // here before any view is touched.
        if (builder == null || builder!!.url.isNullOrEmpty()) {
            finish()
            return
        }

        binding.titleView.text = builder!!.title
        mUrl = builder!!.url

        mUrl?.let {
            binding.webView.apply {
                webChromeClient = object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView, title: String) {
                        super.onReceivedTitle(view, title)
                        // The builder's static title is replaced by the page's own title only when
                        // isFixTitle is true; otherwise the title from the intent stays.
                        if (builder != null && builder!!.isFixTitle) {
                            binding.titleView.text = title
                        }
                    }
                }
                webViewClient = PageStyleClient()
                settings.apply {
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                loadUrl(it)
            }
        }
    }

    override fun initView() {
        init()

        binding.reload.setOnClickListener {
            binding.webView.reload()
        }
        binding.back.setOnClickListener {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }
    }

    override fun initData() {
    }

    class PageStyleClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Apply styles to webpage
            view.loadUrl("javascript:(function() { document.body.style.backgroundColor = '#F5F5F6';document.body.style.color = '#000000';})();")
            view.loadUrl("javascript:(function() { var sheet = document.createElement('style');sheet.innerHTML = '* {color: #000000 !important;}';document.head.appendChild(sheet);})();")
        }
    }
}
