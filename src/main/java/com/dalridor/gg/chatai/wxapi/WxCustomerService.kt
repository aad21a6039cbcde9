/*
 * Opens a WeChat customer service chat and records the entry point. When WeChat is installed, it
 * sends a chat request with the company id and service link, sets the help banner and guide flags,
 * and posts IcClickFlag. Otherwise it shows a toast. The result is whether WeChat is installed.
 */
package com.dalridor.gg.chatai.wxapi

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.event.IcClickFlag
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.utils.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

object WxCustomerService {
/**
 * 微信客服入口
 */
// 启动微信客服
fun openServiceChat(context: Context, source: String): Boolean {
    // The click is reported with its source before the install check, so it is counted even when
    // WeChat is missing.
    AnalyticsTracker.reportEvent(
        "kf_inlet_ck",
        "customer_entrance",
        source
    )
    val msgApi = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID)
    if (msgApi.isWXAppInstalled) {
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = AppConfig.WX_CORP_ID
        req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
        msgApi.sendReq(req)
        PrefsStore.isShowHelpBanner = true
        PrefsStore.isShowHelpGuide = true
        EventBus.getDefault().post(IcClickFlag())
    } else {
        showNormalToast("未安装微信")
    }
    return msgApi.isWXAppInstalled
}
}
