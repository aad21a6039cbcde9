/*
 * Shows a two-option purchase dialog. onCreate logs an impression with the supplied properties,
 * wires the click listeners and selects the first option by default. The choice lives only in the
 * isSelected flags of wechatView and aliView, which updateSelection always sets opposite to each
 * other. Confirming logs a click and passes wechatView.isSelected to actions; the dialog does not
 * start payment there. createOrder is a separate entry point that requests an order, hands the
 * returned data to PayManager1 and then dismisses the dialog.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.drake.net.utils.scopeNet
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogVipPushSelectBinding
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.pay.PayManager1
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.web.WebBuilder
import org.json.JSONObject

class VipPushSelectDialog(context: Context, val ops_receipt_properties: JSONObject) : BaseDialog(context) {

    private val binding by lazy {
        DialogVipPushSelectBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Gets true if wechatView is selected at confirm time and false otherwise; if unset,
     * confirming only logs the click.
     */
    var actions: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AnalyticsTracker.instance.opsPushBuyIm(ops_receipt_properties)
        binding.vipHintTv.setOnClickListener {
            showAgreement(it)
        }

        binding.wechatView.setOnClickListener {
            selectFirstPlan(it)
        }
        binding.aliView.setOnClickListener {
            selectSecondPlan(it)
        }
        binding.closeIv.setOnClickListener {
            onCloseClick(it)
        }
        binding.nextTv.setOnClickListener {
            onConfirmClick(it)
        }
        updateSelection(true)
    }

    private fun showAgreement(view: View) {
        WebBuilder
            .newBuilder()
            .setFixTitle(false)
            .setTitle("会员协议")
            .setUrl("https://docs.example/writer/aippt/aippt_vip.html")
            .show(context)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        AnalyticsTracker.instance.opsPushBuyCk(ops_receipt_properties)
        // The dialog stays open here; only closeIv and the finally block in createOrder call
        // dismiss.
        actions?.invoke(binding.wechatView.isSelected)
    }

    private fun selectFirstPlan(view: View) {
        updateSelection(true)
    }

    private fun selectSecondPlan(view: View) {
        updateSelection(false)
    }

    /**
     * Keeps exactly one option selected and dims the other label; e.g. false selects aliView, sets
     * aliTv to 1.0 and sets wechatTv to 0.5.
     */
    private fun updateSelection(firstSelected: Boolean) {
        binding.wechatView.isSelected = firstSelected
        binding.aliView.isSelected = !firstSelected
        if (firstSelected) {
            binding.wechatTv.alpha = 1.0f
            binding.aliTv.alpha = 0.5f
        } else {
            binding.wechatTv.alpha = 0.5f
            binding.aliTv.alpha = 1.0f
        }
    }


    fun createOrder(productId: String, source: String, payWay: String) {
        scopeNet {
            val bean = Api.instance.createOrder(
                productId,
                source,
                AnalyticsTracker.instance.getPresetProperties(),
                payWay
            ).await()
            bean.data?.let {
                // Throws if no owner activity has been set on this dialog.
                val pm = PayManager1(ownerActivity!!)
                // Any payWay other than exactly "wechat" takes the body-based branch.
                if (payWay == "wechat") {
                    val obj = com.alibaba.fastjson.JSONObject()
                    obj.put("productId", productId)
                    obj.put("appid", it.appId)
                    obj.put("partnerid", it.partnerId)
                    obj.put("prepayid", it.prepayId)
                    obj.put("package", it.packages)
                    obj.put("noncestr", it.nonceStr)
                    obj.put("timestamp", it.timeStamp)
                    obj.put("sign", it.sign)
                    pm.handleWxPay(obj)
                } else {
                    pm.handleAliPay(it.body)
                }
            }
        }.finally {
            dismiss()
        }
    }

    /**
     * Left empty so the back key cannot close the dialog; the user must tap closeIv.
     */
    override fun onBackPressed() {
        //Do Nothing
    }
}
