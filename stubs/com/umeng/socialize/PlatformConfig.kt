// Stand-in for Umeng share (not served): the app keys of each platform.
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

object PlatformConfig {
    class Platform(val name: SHARE_MEDIA) {
        var appId: String? = null
        var appKey: String? = null
        var fileProvider: String? = null
    }

    private val weixin = Platform(SHARE_MEDIA.WEIXIN)

    @JvmStatic
    fun setWeixin(appId: String?, appSecret: String?) {
        weixin.appId = appId
        weixin.appKey = appSecret
    }

    @JvmStatic
    fun setWXFileProvider(authority: String?) {
        weixin.fileProvider = authority
    }

    /**
     * Returns WeChat's entry for any media, unlike the real per-platform lookup.
     */
    @JvmStatic
    fun getPlatform(media: SHARE_MEDIA) = weixin
}
