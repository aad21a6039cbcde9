/*
 * Shows a push-driven upgrade offer with an image, button labels, an optional price difference and
 * a countdown split into single-digit text views. onCreate reports an impression with the given
 * receipt properties. Closing reports a close event; closing and countdown end both dismiss and
 * call actions with false. The upgrade button reports a click and calls actions with true but
 * leaves the dialog and its timer running, so closing it then is up to the caller. Back presses
 * are ignored.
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
import com.dalridor.chatai.bean.PushBean
import com.dalridor.chatai.databinding.DialogVipPushBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.utils.AnalyticsTracker
import org.json.JSONObject

class VipPushDialog(
    context: Context,
    var mGood: PushBean.Custom.Item.Extra? = null,
    val ops_receipt_properties: JSONObject,
) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private var countDownTimer: CountDownTimer? = null

    private val binding: DialogVipPushBinding by lazy {
        DialogVipPushBinding.inflate(LayoutInflater.from(context))
    }

    var actions: ((isVip: Boolean) -> Unit)? = null

    private fun onCloseClick(view: View) {
        dismiss()
        AnalyticsTracker.opsPushClose(ops_receipt_properties)
        actions?.invoke(false)
    }

    /**
     * Does not dismiss, so the countdown keeps running unless the caller closes the dialog.
     */
    private fun onUpgradeClick(view: View) {
        AnalyticsTracker.opsPushClick(ops_receipt_properties)
        actions?.invoke(true)
    }

    /**
     * The timer is cancelled first. The window itself closes only while it is showing with an
     * owner activity that is not finishing.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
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
        AnalyticsTracker.opsPushIm(ops_receipt_properties)
        // 队列
        binding.image.let { imageView ->
            val request = ImageRequest.Builder(imageView.context)
                .data(mGood?.pic)
                .target(imageView)
                .build()
            imageView.context.imageLoader.enqueue(request)
        }
        // 下一步按钮
        binding.nextTv.text = mGood?.botton_ok_text ?: "现在升级"
        // 关闭按钮
        binding.closeBtn.text = mGood?.botton_cancel_text ?: "以后原价购买"
        // 差价，没有时隐藏
        var showDiff = false
        // The difference row stays visible only when diff_price is present; otherwise diffLayout
        // is hidden. Integer division by 100 drops the remainder, so 1999 shows ￥19.
        mGood?.diff_price?.toInt()?.let {
            binding.hintPriceTv.text = "￥${it / 100}"
            showDiff = true
        }
        if (!showDiff) {
            binding.diffLayout.gone()
        }
        binding.closeBtn.setOnClickListener(this::onCloseClick)
        binding.nextTv.setOnClickListener(this::onUpgradeClick)
        // Runs for count_down seconds, 180 when the item or value is null, ticking every 60 ms.
        countDownTimer = object : CountDownTimer((mGood?.count_down ?: 180) * 1_000L, 60L) {
            override fun onTick(millisUntilFinished: Long) {
                val timer = millisUntilFinished / 1000
                val minute = timer / 60
                val s = String.format("%02d", minute)
                // Each two-digit field is split across two text views, one character each. For
                // example, 65 s left gives minutes "01", shown as 0 and 1, and seconds "05", shown
                // as 0 and 5.
                binding.minuteTv.text = s[0].toString()
                binding.minuteTv1.text = s[1].toString()
                val second = timer - minute * 60
                val s1 = String.format("%02d", second)
                binding.secondTv.text = s1[0].toString()
                binding.secondTv1.text = s1[1].toString()
                val s2 = String.format("%02d", (millisUntilFinished % 1000) / 10)
                binding.millisecondTv.text = s2[0].toString()
                binding.millisecondTv1.text = s2[1].toString()
            }

            // Timeout counts as a decline, so actions gets false, but no close event is reported
            // here.
            override fun onFinish() {
                dismiss()
                actions?.invoke(false)
            }
        }.apply {
            start()
        }
    }
}
