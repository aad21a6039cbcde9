// Stand-in for Umeng share (not served): sign-in through a platform is unavailable and answers with an error.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.handler.UMWXHandler

class UMShareAPI private constructor(private val context: Context) {
    private val wxHandler = UMWXHandler()

    /**
     * The media argument is ignored and WeChat's package is checked for every platform, whereas
     * Umeng checks the app of the platform given.
     */
    fun isInstall(activity: Activity?, media: SHARE_MEDIA) = try {
        context.packageManager.getPackageInfo("com.tencent.mm", 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun getPlatformInfo(activity: Activity?, media: SHARE_MEDIA, listener: UMAuthListener) {
        listener.onStart(media)
        listener.onError(media, ACTION_GET_PROFILE, IllegalStateException("$media sign-in unavailable"))
    }

    fun setShareConfig(config: UMShareConfig) {}

    fun getHandler(media: SHARE_MEDIA) = wxHandler

    fun release() {}

    companion object {
        const val ACTION_GET_PROFILE = 2
        private var instance: UMShareAPI? = null

        @JvmStatic
        fun get(context: Context) = instance ?: UMShareAPI(context.applicationContext).also { instance = it }
    }
}
