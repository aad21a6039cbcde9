/*
 * Shows a retrieval dialog for a goods item, with a countdown, a WeChat or Alipay choice, and
 * close and order buttons. onCreate builds one JSONObject of analytics properties and reports an
 * impression. The close, order and timer-end paths each add a retrieve_page value to that same
 * object, then report a selection. Each of those paths dismisses first, which cancels the timer,
 * and then tells the caller through actions whether to pay and with which method. Back presses are
 * ignored, so only these three paths close it.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.GoodBean
import com.dalridor.chatai.databinding.DialogVipPayErrorBinding
import com.dalridor.chatai.utils.AnalyticsTracker
import org.json.JSONObject

class VipPayErrorDialog(
    context: Context,
    var mGood: GoodBean.DataEntity.PopuItem? = null,
    var isWechat: Boolean,
    var source: String? = null
) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    /**
     * Kept so dismiss can cancel it. It is null before onCreate and after dismiss.
     */
    private var countDownTimer: CountDownTimer? = null

    private val binding: DialogVipPayErrorBinding by lazy {
        DialogVipPayErrorBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Receives (true, WeChat selected) from the order button and (false, false) on close or
     * timeout.
     */
    var actions: ((isVip: Boolean, wechatSelected: Boolean) -> Unit)? = null
    @JvmName("setActionsFn") fun setActions(v: ((isVip: Boolean, wechatSelected: Boolean) -> Unit)?) { actions = v }

    private fun onCloseClick(jsonObject: JSONObject, view: View) {
        dismiss()
        jsonObject.put("retrieve_page", "文字关闭")
        AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)
        actions?.invoke(false, false)
    }

    private fun onOrderClick(jsonObject: JSONObject, view: View) {
        dismiss()
        jsonObject.put("retrieve_page", "下单")
        AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)
        // Read after dismiss while the binding is still held. It passes on the method the user
        // picked, or the one preset from isWechat.
        actions?.invoke(true, binding.wechatBtn.isSelected)
    }

    private fun onWechatSelected(view: View) {
        setPaySelected(true)
    }

    private fun onAlipaySelected(view: View) {
        setPaySelected(false)
    }

    /**
     * Keeps exactly one of the two pay buttons selected.
     */
    private fun setPaySelected(wechat: Boolean) {
        binding.wechatBtn.isSelected = wechat
        binding.aliBtn.isSelected = !wechat
    }

    override fun dismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        // The timer is cancelled either way, but the window closes only while it is showing and
        // has an owner activity that is not finishing.
        if (isShowing && ownerActivity != null && !ownerActivity!!.isFinishing) {
            super.dismiss()
        }
    }

    override fun onBackPressed() {
        // 设置点击返回键时不响应任何操作
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.root
        setContentView(root)
        // One object shared by both click handlers and onFinish. Whichever path runs puts
        // retrieve_page into this same instance.
        val jsonObject = JSONObject()
        jsonObject.put("retrieve_type", "挽回页面")
        if (source == "测评流程") {
            jsonObject.put("retrieve_local", "前置流程")
        } else {
            jsonObject.put("retrieve_local", "APP内付费页")
        }
        jsonObject.put("retrieve_name", "次数")
        AnalyticsTracker.pushEvent("retrieve_im", jsonObject, true)
        // 队列
        binding.image.let { imageView ->
            val request = ImageRequest.Builder(imageView.context)
                .data(mGood?.pic)
                .target(imageView)
                .build()
            imageView.context.imageLoader.enqueue(request)
        }
        binding.closeBtn.setOnClickListener { view -> onCloseClick(jsonObject, view) }
        binding.updateBtn.setOnClickListener { view -> onOrderClick(jsonObject, view) }
        binding.wechatBtn.setOnClickListener(this::onWechatSelected)
        binding.aliBtn.setOnClickListener(this::onAlipaySelected)
        // Runs for count_down seconds, or 180 when the item or value is null, and ticks every 60
        // ms. For example, 125430 ms left gives timer 125, minutes 02, seconds 05 and hundredths
        // 43.
        countDownTimer = object : CountDownTimer((mGood?.count_down ?: 180) * 1_000L, 60L) {
            override fun onTick(millisUntilFinished: Long) {
                val timer = millisUntilFinished / 1000
                val da = timer / 60
                binding.minuteTv.text = String.format("%02d", da)
                binding.secondTv.text = String.format("%02d", timer - da * 60)
                binding.millisecondTv.text = String.format("%02d", (millisUntilFinished % 1000) / 10)
            }

            override fun onFinish() {
                dismiss()
                jsonObject.put("retrieve_page", "倒计时结束")
                AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)
                actions?.invoke(false, false)
            }
        }.apply {
            start()
        }
        // Sets the initial pay method from isWechat.
        setPaySelected(isWechat)
    }
}
