/*
 * Starts the Umeng analytics, push and share SDKs in one pass, using the application context from
 * AppContextHolder and keys from AppConfig. application() calls initSdks, which runs preInit and
 * init first and only then configures and registers PushAgent. Vendor push channels are registered
 * only in the main process, followed by the share and page-tracking setup, and the OAID request
 * comes last. The push device token and the OAID arrive through callbacks and are written into
 * PrefsStore, so readers of those fields can find them unset until the callbacks have run.
 */
package com.dalridor.chatai

import android.content.Context

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.extension.AppContextHolder
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.service.MyCustomMessageService
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils

import org.android.agoo.honor.HonorRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

object AppSdkInitializer {

    fun application() {
        initSdks()
    }

    private fun initSdks() {
        // preInit gets the same key and channel that init receives below, and it runs before init.
        UMConfigure.preInit(
            AppContextHolder.APP_CONTEXT,
            AppConfig.UMENG_APP_KEY, AppUtils.getAppChannel(
                AppContextHolder.APP_CONTEXT
            )
        )

        val channel = AppUtils.getAppChannel(AppContextHolder.APP_CONTEXT)

        UMConfigure.setLogEnabled(false)
        // init adds the device type and the app secret, and every PushAgent call below comes after
        // it.
        UMConfigure.init(
            AppContextHolder.APP_CONTEXT,
            AppConfig.UMENG_APP_KEY,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            AppConfig.UMENG_APP_SECRET
        )

        val pushAgent = PushAgent.getInstance(AppContextHolder.APP_CONTEXT)
        pushAgent.onAppStart()
        pushAgent.resourcePackageName = "com.dalridor.gg.chatai"
        pushAgent.setPushCheck(true)
        pushAgent.setNotificationOnForeground(true)
        pushAgent.notificationPlaySound = 0
        pushAgent.displayNotificationNumber = 0
        pushAgent.muteDurationSeconds = 180000
        pushAgent.setPushIntentServiceClass(MyCustomMessageService::class.java)
        // The result arrives through the callback, and on failure the stored token is reset to an
        // empty string rather than left at its old value.
        pushAgent.register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                PrefsStore.pushToken = deviceToken
            }

            override fun onFailure(errCode: String, errDesc: String) {
                PrefsStore.pushToken = ""
            }
        })

        // Skipped in any secondary process of the app, so vendor channels are registered only from
        // the main process.
        if (UMUtils.isMainProgress(AppContextHolder.APP_CONTEXT)) {
            registerVendorPush(AppContextHolder.APP_CONTEXT)
        }

        PlatformConfig.setWeixin(AppConfig.WX_APP_ID, AppConfig.WX_APP_SECRET)
        // The authority is built from the package name, so a package com.x gives
        // com.x.fileprovider.
        PlatformConfig.setWXFileProvider(AppContextHolder.APP_CONTEXT.packageName + ".fileprovider")
        val shareConfig = UMShareConfig()
        shareConfig.isNeedAuthOnGetUserInfo = true
        UMShareAPI.get(AppContextHolder.APP_CONTEXT).setShareConfig(shareConfig)

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        AnalyticsTracker.getInstance(AppContextHolder.APP_CONTEXT)

        // Any exception from the OAID request is printed and swallowed so startup still finishes,
        // and a delivered OAID goes through saveOaid into PrefsStore.
        try {
            UMConfigure.getOaid(AppContextHolder.APP_CONTEXT) { oaid: String ->
                saveOaid(oaid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveOaid(oaid: String) {
        PrefsStore.oaid = oaid
    }

    /**
     * Registers the vendor channels in a fixed sequence: the Mi and Oppo calls take an id and key
     * pair, while the Vivo and Honor calls take only the context.
     */
    private fun registerVendorPush(applicationContext: Context) {
        MiPushRegistar.register(
            applicationContext,
            "YOUR_MIPUSH_APP_ID",
            "YOUR_MIPUSH_APP_KEY",
            false
        )
        OppoRegister.register(
            applicationContext,
            "YOUR_OPPO_APP_KEY",
            "YOUR_OPPO_APP_SECRET"
        )
        VivoRegister.register(applicationContext)
        HonorRegister.register(applicationContext)
    }
}
