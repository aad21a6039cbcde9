// Stand-in for Umeng share (not served): sharing is unavailable, so the listener gets an error after share().
package com.umeng.socialize

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class ShareAction(private val activity: Activity) {
    private var platform = SHARE_MEDIA.WEIXIN
    private var media: UMImage? = null
    private var callback: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA) = apply { this.platform = platform }

    fun withMedia(media: UMImage) = apply { this.media = media }

    fun setCallback(callback: UMShareListener?) = apply { this.callback = callback }

    // Answers on the main thread after the caller's current work, like a real share.
    fun share() {
        Handler(Looper.getMainLooper()).post {
            callback?.onError(platform, IllegalStateException("$platform share unavailable"))
        }
    }
}
