/*
 * Receives the result of a WeChat Pay request and turns it into a PayEvent on EventBus. An API
 * made with the app id parses the launching intent and any later one, then calls onResp. Only pay
 * responses are handled: success refreshes user info, reports the payment and posts
 * PayEvent(true); user cancel posts PayEvent(false); code -1 posts PayEvent(false) with the error
 * string. Each of these three cases finishes the activity.
 */
package com.dalridor.gg.chatai.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.drake.net.utils.scopeNet
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.ui.ThinkingDataDialogHelp
import com.dalridor.chatai.user.UserCenter
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID)
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Responses of other types, and pay codes outside the three cases below, post no event and
        // do not finish.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 监听支付
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // The user info refresh is launched in a network scope and not awaited, so the
                    // event below is posted before the refresh completes.
                    scopeNet { UserCenter.updateUserInfoV2{
                    } }
                    val payEvent = com.dalridor.chatai.pay.PayEvent(true)
                    ThinkingDataDialogHelp.paySuccess(payEvent)
                    EventBus.getDefault().post(payEvent)
                    finish()
                }

               BaseResp.ErrCode.ERR_USER_CANCEL -> {
                   EventBus.getDefault().post(com.dalridor.chatai.pay.PayEvent(false))
                    finish()
                }
                -1 -> {
                    // Only this case passes resp.errStr into the event.
                    EventBus.getDefault().post(com.dalridor.chatai.pay.PayEvent(false, resp.errStr))
                    finish()
                }
            }
        }
    }
}
