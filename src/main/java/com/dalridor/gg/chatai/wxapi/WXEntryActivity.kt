/*
 * Receives WeChat callbacks and passes them to the sharing library's WeChat handler. On creation
 * and on each new intent, it fetches that handler and initialises it with the WeChat platform
 * config. The handler's WeChat API then parses the intent with this activity as the event handler,
 * which leads to onReq or onResp. Both callbacks forward to the handler's event handler and then
 * finish the activity.
 */
package com.dalridor.gg.chatai.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.handler.UMWXHandler
import com.umeng.socialize.utils.SLog
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var umWxHandler: UMWXHandler? = null
    private val callbackTag: String = WXCallbackActivity::class.java.simpleName

    protected fun handleWxIntent(intent: Intent?) {
        umWxHandler!!.wxApi.handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        umWxHandler = UMShareAPI.get(applicationContext).getHandler(SHARE_MEDIA.WEIXIN) as UMWXHandler
        // The handler has to be initialised before handleWxIntent, which reaches its wxApi through
        // a non-null assertion.
        umWxHandler!!.onCreate(applicationContext, PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN))
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // An intent delivered to a running instance gets the handler fetched and initialised again
        // before the intent is parsed.
        umWxHandler = UMShareAPI.get(applicationContext).getHandler(SHARE_MEDIA.WEIXIN) as UMWXHandler
        umWxHandler!!.onCreate(applicationContext, PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN))
        handleWxIntent(intent)
    }

    override fun onReq(req: BaseReq?) {
        if (umWxHandler != null) {
            umWxHandler!!.wxEventHandler.onReq(req)
        }
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // An exception from the library handler is logged, so finish still runs afterwards.
        if (umWxHandler != null && resp != null) {
            try {
                umWxHandler!!.wxEventHandler.onResp(resp)
            } catch (e: Exception) {
                SLog.error(e)
            }
        }
        finish()
    }
}
