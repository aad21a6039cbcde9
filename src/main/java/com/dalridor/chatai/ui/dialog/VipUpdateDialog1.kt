/*
 * Shows a membership upgrade offer built from a PPTUpdateBean.DataEntity, lets the user pick
 * WeChat or Alipay, and places an order. onCreate first reports an impression event. It then reads
 * which pay buttons to show, and which one starts selected, from
 * PrefsStore.moveup_vip_popup_payment, fills in the prices and texts, and wires the listeners. The
 * upgrade button turns the pay button selection into a pay way for createOrder, which requests an
 * order from Api and passes the returned data to PayManager1.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.net.utils.scopeNet
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.PPTUpdateBean
import com.dalridor.chatai.bean.PayType
import com.dalridor.chatai.databinding.DialogVipUpdate1Binding
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.pay.PayManager1
import com.dalridor.chatai.utils.AnalyticsTracker

class VipUpdateDialog1(context: Context, var bean: PPTUpdateBean.DataEntity) :
    BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private val mBinding by lazy { DialogVipUpdate1Binding.inflate(LayoutInflater.from(context)) }

    /**
     * Runs in a network coroutine scope. It waits for the order response and builds payment input
     * only when the response carries data. The finally block dismisses the dialog whether the
     * request succeeds, fails or returns no data.
     */
    private fun createOrder(productId: String, source: String, payWay: String) {
        scopeNet {
            // The strategy id, if any, is appended to the preset properties JSON
            var properties = AnalyticsTracker.getPresetProperties()
            bean.strategy_id?.let {
                // Swaps each "}" for the new field plus "}": preset properties {"a":1} with
                // strategy_id 7 become {"a":1,"strategyID":7}.
                properties = properties.replace("}", ",\"strategyID\":" + it.toInt() + "}")
            }
            val bean1 = Api.createOrder(
                productId,
                source,
                properties,
                payWay
            ).await()
            bean1.data?.let { dataBean ->
                val payManager = PayManager1(ownerActivity!!)
                // Any payWay other than "wechat" takes the Alipay path, which needs only the order
                // body string.
                if (payWay == "wechat") {
                    val jsonObject = JSONObject()
                    jsonObject.put("productId", productId)
                    jsonObject.put("appid", dataBean.appId)
                    jsonObject.put("partnerid", dataBean.partnerId)
                    jsonObject.put("prepayid", dataBean.prepayId)
                    jsonObject.put("package", dataBean.packages)
                    jsonObject.put("noncestr", dataBean.nonceStr)
                    jsonObject.put("timestamp", dataBean.timeStamp)
                    jsonObject.put("sign", dataBean.sign)
                    payManager.handleWxPay(jsonObject)
                } else {
                    payManager.handleAliPay(dataBean.body)
                }
            }
        }.finally {
            dismiss()
        }
    }

    private var wechatVisible = false
    private var alipayVisible = false
    /**
     * Defaults to WeChat; onCreate may overwrite it from the stored config before
     * updatePaySelection applies it.
     */
    private var wechatSelected = true

    private fun updatePaySelection() {
        if (wechatSelected) {
            selectPayMethod(true)
        } else {
            selectPayMethod(false)
        }
    }

    /**
     * Sets the two pay buttons to opposite selected states, so exactly one is selected; true picks
     * WeChat.
     */
    private fun selectPayMethod(select: Boolean) {
        mBinding.wechatBtn.isSelected = select
        mBinding.aliBtn.isSelected = !select
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        val trackBean = VipUpdateTrackBean().apply {
            pop_type = true
            // Integer division truncates: a price of 2590 gives 25, and a null price gives 0.
            disparity = (bean.price ?: 0) / 100
        }
        AnalyticsTracker.reportEvent("vipupgrade_im", trackBean)
        // With no stored config both pay buttons are shown, and WeChat stays the default choice.
        if (PrefsStore.moveup_vip_popup_payment.isNullOrBlank()) {
            mBinding.apply {
                wechatBtn.visible()
                aliBtn.visible()
            }
        } else {
            PrefsStore.moveup_vip_popup_payment?.apply {
                val type = JSON.parseObject(this, PayType::class.java)
                if (type != null) {
                    type.show?.forEach {
                        if (it == "wechat") {
                            wechatVisible = true
                            mBinding.wechatBtn.visible()
                        }
                        if (it == "alipay") {
                            alipayVisible = true
                            mBinding.aliBtn.visible()
                        }
                    }
                    // Any selected value other than "wechat", null included, makes Alipay the
                    // default.
                    wechatSelected = type.selected == "wechat"
                } else {
                    mBinding.apply {
                        alipayVisible = true
                        wechatVisible = true
                        wechatBtn.visible()
                        aliBtn.visible()
                    }
                }
            }
        }
        mBinding.apply {
            priceTv.text = "${(bean.price ?: 0) / 100}"
            // Each part is divided by 100 before adding: diff_price 1050 and price 2590 give 10 +
            // 25 = ¥35.
            sourcePriceTv.text =
                "¥${((bean.diff_price ?: 0) / 100) + ((bean.price ?: 0) / 100)}"
            updateTv.text = bean.botton_ok_text ?: "立即升级"
            closeBtn.text = bean.botton_cancel_text ?: "狠心放弃"
            updateBtn.setOnClickListener {
                AnalyticsTracker.reportEvent("vipupgrade_upgrade_ck", trackBean)
                val id1 = bean.id ?: ""
                // The pay way comes from the button selection state rather than wechatSelected, so
                // it reflects the user's last tap.
                val str = if (mBinding.wechatBtn.isSelected) {
                    "wechat"
                } else
                    "alipay"
                createOrder(id1, "会员升级弹窗", str)
                dismiss()
            }
            closeBtn.setOnClickListener {
                dismiss()
            }
            mBinding.wechatBtn.setOnClickListener {
                selectPayMethod(true)
            }
            mBinding.aliBtn.setOnClickListener {
                selectPayMethod(false)
            }
            // Runs after wechatSelected has been read from the config, so the initial selection
            // matches it.
            updatePaySelection()
        }
    }
}
