// Stand-in for Umeng share (not served): the WeChat handler, on the real WeChat SDK; results go nowhere.
package com.umeng.socialize.handler

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.PlatformConfig

class UMWXHandler {
    lateinit var wxApi: IWXAPI
        private set

    val wxEventHandler = object : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) {}
        override fun onResp(resp: BaseResp?) {}
    }

    fun onCreate(context: Context, platform: PlatformConfig.Platform) {
        wxApi = WXAPIFactory.createWXAPI(context, platform.appId, true)
    }
}
