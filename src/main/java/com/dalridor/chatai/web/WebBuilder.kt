/*
 * Collects options for opening a web page through chained setters and carries them to WebActivity
 * as intent extras. getIntent writes each field under a string key, and transIntentToBuilder reads
 * the same keys back with matching defaults, so the keys and defaults on both sides must change
 * together. show refuses to start anything without a context and a non-empty URL. The properties
 * have private setters, so they change only through the set methods.
 */
package com.dalridor.chatai.web

import android.content.Context
import android.content.Intent
import android.text.TextUtils

class WebBuilder {
    var title: String? = null
        private set
    var url: String? = null
        private set
    var isFixTitle = false
        private set
    var isCanCollect = false
        private set
    var isNeedTitle = true
        private set
    var isCanShare = false
        private set

    /**
     * A null url or title is written as a null extra; the reading side treats a missing or empty
     * url as no page.
     */
    fun getIntent(context: Context?): Intent {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("fixTitle", isFixTitle)
        intent.putExtra("canCollect", isCanCollect)
        intent.putExtra("needTitle", isNeedTitle)
        intent.putExtra("canShare", isCanShare)
        return intent
    }

    fun setUrl(url: String?): WebBuilder {
        this.url = url
        return this
    }

    fun setFixTitle(fixTitle: Boolean): WebBuilder {
        isFixTitle = fixTitle
        return this
    }

    fun setCanCollect(canCollect: Boolean): WebBuilder {
        isCanCollect = canCollect
        return this
    }

    fun setTitle(title: String?): WebBuilder {
        this.title = title
        return this
    }

    fun setNeedTitle(needTitle: Boolean): WebBuilder {
        isNeedTitle = needTitle
        return this
    }

    fun setCanShare(canShare: Boolean): WebBuilder {
        isCanShare = canShare
        return this
    }

    /**
     * Throws RuntimeException rather than returning quietly when the context is null, or when url
     * is null or empty.
     */
    fun show(context: Context?) {
        if (context == null) {
            throw RuntimeException("you need set a Context")
        }
        if (TextUtils.isEmpty(url)) {
            throw RuntimeException("if you want open a web, you need set a valid url")
        } else {
            context.startActivity(getIntent(context))
        }
    }

    companion object {
        fun newBuilder(): WebBuilder {
            return WebBuilder()
        }

        /**
         * Returns null for a null intent or an empty url. Other extras fall back to defaults: for
         * example, an intent holding only url gives needTitle true and every other flag false,
         * which matches a fresh builder.
         */
        fun transIntentToBuilder(intent: Intent?): WebBuilder? {
            if (intent == null) {
                return null
            }
            val url = intent.getStringExtra("url")
            if (TextUtils.isEmpty(url)) {
                return null
            }

            return WebBuilder()
                .setUrl(url)
                .setFixTitle(intent.getBooleanExtra("fixTitle", false))
                .setCanCollect(intent.getBooleanExtra("canCollect", false))
                .setTitle(intent.getStringExtra("title"))
                .setNeedTitle(intent.getBooleanExtra("needTitle", true))
                .setCanShare(intent.getBooleanExtra("canShare", false))
        }
    }
}
