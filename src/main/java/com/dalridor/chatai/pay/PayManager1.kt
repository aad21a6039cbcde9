/*
 * Starts Alipay and WeChat payments for one Activity. An Alipay payment runs PayTask.payV2 on a
 * new background thread and hands the result map to a Handler as a Message. The Handler turns that
 * result into a PayEvent posted on the EventBus, and on success it also refreshes user info and
 * logs analytics. A WeChat payment only builds a PayReq from the server's order JSON and sends it
 * through IWXAPI; no WeChat result is handled here.
 */
package com.dalridor.chatai.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.drake.net.utils.scopeNet
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.ui.ThinkingDataDialogHelp
import com.dalridor.chatai.user.UserCenter
import org.greenrobot.eventbus.EventBus

/**
 * 支付工具类
 *
 */
class PayManager1(val mActivity: Activity) {

    private val payResultCode = 1

    /**
     * Handler() binds to the looper of the thread that constructs PayManager1, so handleMessage
     * runs there rather than on the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //支付结果回调
                payResultCode -> {
                    val resultMap = msg.obj as Map<String?, String?>
                    val payResult = PayResultParser(resultMap)
                    val msgSuccess = payResult.result
                    val resultStatus = payResult.resultStatus
                    // Only a resultStatus exactly equal to "9000" takes the success branch; any
                    // other value, including null, posts PayEvent(false) carrying payResult.result
                    // as content.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        scopeNet {
                            UserCenter.updateUserInfoV2 {
                            }
                        }
                        val payEvent = PayEvent(true)
                        //统计
                        ThinkingDataDialogHelp.paySuccess(payEvent)
                        //向外界发送event
                        EventBus.getDefault().post(payEvent)
                    } else {
                        //2.失败
                        EventBus.getDefault().post(
                            PayEvent(
                                content = msgSuccess
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 支付宝支付业务
     *
     * @param payInfo 支付信息
     */
    private fun runAliPay(payInfo: String?) {
        val aliPay = PayTask(mActivity)
        // payV2 blocks until the payment flow finishes, which is why handleAliPay runs this on its
        // own thread.
        val result = aliPay.payV2(payInfo, true)
        val msg = Message()
        msg.what = payResultCode
        msg.obj = result
        handler.sendMessage(msg)
    }

    /**
     * 调起支付宝支付渠道
     *
     * @param orderInfo
     */
    fun handleAliPay(orderInfo: String?) {
        val payRunnable: Runnable = Runnable {
            runAliPay(orderInfo)
        }
        // Each call starts its own thread, so overlapping calls deliver their results as separate
        // messages.
        Thread(payRunnable).start()
    }


    /**
     * 调起微信支付渠道
     *
     * @param response
     */
    fun handleWxPay(response: JSONObject) {
        //1、微信支付（微信下单返回数据封装为PayReq对象）
        val req = PayReq()
        //后台返回的字段
        req.appId = response.getString("appid")
        //后台返回的字段
        req.partnerId = response.getString("partnerid")
        //后台返回的字段
        req.prepayId = response.getString("prepayid")
        //后台返回的字段
        req.packageValue = response.getString("package")
        //后台返回的字段
        req.nonceStr = response.getString("noncestr")
        //后台返回的字段
        req.timeStamp = response.getString("timestamp")
        //后台返回的字段
        req.sign = response.getString("sign")
        //2、微信支付（生成微信IWXAPI对象）
        val mWxApi: IWXAPI = WXAPIFactory.createWXAPI(mActivity, AppConfig.WX_APP_ID)
        //3、微信支付（发送微信支付请求）
        mWxApi.sendReq(req)
    }
}
