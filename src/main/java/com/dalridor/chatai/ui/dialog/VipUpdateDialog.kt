/*
 * Shows a VIP upgrade offer with a price, a list of benefit pictures, a WeChat/Alipay toggle and a
 * one-hour countdown, and reports analytics when it appears and when upgrade is tapped. Tapping
 * upgrade hands the chosen pay way and the tracking bean to payActions, then closes the dialog.
 * createOrder is a separate path that requests an order from Api and passes the returned fields to
 * PayManager1. Every close goes through dismiss, which stops the countdown first.
 */
package com.dalridor.chatai.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.alibaba.fastjson.JSONObject
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNet
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.databinding.DialogVipUpdateBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.pay.PayManager1
import com.dalridor.chatai.utils.AnalyticsTracker

@SuppressLint("SetTextI18n")
class VipUpdateDialog(
    context: Context,
    var bean: VipUpdateBean,
    var isPpt: Boolean = false,
) :
    BaseDialog(context, R.style.DialogTheme_alpha_50) {
    private val binding: DialogVipUpdateBinding by lazy {
        DialogVipUpdateBinding.inflate(LayoutInflater.from(context))
    }
    private var countDownTimer: CountDownTimer? = null
    var payActions: ((String, VipUpdateTrackBean) -> Unit)? = null

    private fun onPayClick(trackBean: VipUpdateTrackBean, view: View) {
        AnalyticsTracker.reportEvent("vipupgrade_upgrade_ck", trackBean)
        // Any state other than WeChat selected counts as Alipay; updatePaySelection keeps exactly
        // one of the two buttons selected.
        val payWay = if (binding.wechatBtn.isSelected) "wechat" else "alipay"
        payActions?.invoke(payWay, trackBean)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onWechatClick(view: View) {
        updatePaySelection(true)
    }

    private fun onAlipayClick(view: View) {
        updatePaySelection(false)
    }

    /**
     * Sets the two buttons to opposite states; onCreate calls it with true, so WeChat is the
     * default.
     */
    private fun updatePaySelection(selected: Boolean) {
        binding.wechatBtn.isSelected = selected
        binding.aliBtn.isSelected = !selected
    }

    @SuppressLint("CheckResult")
    fun createOrder(
        productId: String,
        source: String,
        payWay: String
    ) {
        scopeNet {
            Api.createOrder(
                productId, source,
                AnalyticsTracker.getPresetProperties(),
                payWay
            )
                .await().data?.let {
                    // Needs an owner activity; the !! throws if none is set.
                    val payManager = PayManager1(ownerActivity!!)
                    // WeChat gets a JSON map of the order's signing fields, while any other payWay
                    // passes only the order body to the Alipay handler.
                    if (payWay == "wechat") {
                        val json = JSONObject()
                        json["productId"] = productId
                        json["appid"] = it.appId
                        json["partnerid"] = it.partnerId
                        json["prepayid"] = it.prepayId
                        json["package"] = it.packages
                        json["noncestr"] = it.nonceStr
                        json["timestamp"] = it.timeStamp
                        json["sign"] = it.sign
                        payManager.handleWxPay(json)
                    } else {
                        payManager.handleAliPay(it.body)
                    }
                }
        }.finally {
            // Runs whether the request succeeds, returns null data or fails, so the dialog closes
            // in every case.
            dismiss()
        }
    }

    override fun dismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        // The timer is cancelled even when these checks leave the window open, for example when
        // the owner activity is already finishing.
        if (isShowing && ownerActivity != null && ownerActivity!!.isFinishing.not()) {
            super.dismiss()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val trackBean = VipUpdateTrackBean().apply {
            pop_type = true
            frequency = PrefsStore.isShowVipUpdate
            // Integer division drops the fraction: a price of 1999 gives 19, and a null price
            // gives 0.
            disparity = (bean.price ?: 0) / 100
        }
        AnalyticsTracker.reportEvent("vipupgrade_im", trackBean)
        binding.priceTv.text = ((bean.price ?: 0) / 100).toString()
        if (isPpt) {
            binding.vipHintIv.load(R.mipmap.vip_update_tq_tv1)
        }

        binding.updateBtn.setOnClickListener { view -> onPayClick(trackBean, view) }
        binding.closeBtn.setOnClickListener { view -> onCloseClick(view) }
        binding.wechatBtn.setOnClickListener { view -> onWechatClick(view) }
        binding.aliBtn.setOnClickListener { view -> onAlipayClick(view) }
        binding.serviceRecyclerView.setup {
            addType<Pic>(R.layout.item_vip_update)
            onBind {
                getModelOrNull<Pic>()?.let {
                    val imageView = findView<ImageView>(R.id.image)
                    imageView.load(it.pic ?: "")

                    findView<TextView>(R.id.nameTv).text = it.name
                    // The divider is hidden on the last item only
                    if (modelPosition == modelCount - 1) {
                        findView<View>(R.id.lineView).gone()
                    } else {
                        findView<View>(R.id.lineView).visible()
                    }
                }
            }
        }.models = bean.pics

        updatePaySelection(true)

        // Counts down one hour (3,600,000 ms) in 50 ms ticks, which is fine enough for the
        // hundredths field.
        countDownTimer = object : CountDownTimer(60 * 60 * 1000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                // For 3,599,950 ms left: second is 3599 and min is 59, the second field is 3599 -
                // 3540 = 59, and ms is 95, shown as 59:59:95.
                val second = millisUntilFinished / 1000
                val min = second / 60
                // Despite its name, this holds hundredths of a second, from 0 to 99, so it fits
                // two digits.
                val ms = (millisUntilFinished % 1000) / 10

                binding.minuteTv.text = String.format("%02d", min)
                binding.secondTv.text = String.format("%02d", second - min * 60)
                binding.millisecondTv.text = String.format("%02d", ms)
            }

            override fun onFinish() {
                // Closes the offer once the hour runs out, which also clears the timer reference.
                dismiss()
            }

        }.start()
    }
}
