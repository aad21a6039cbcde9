/*
 * Presents a purchase offer from a push item's extra data, showing its picture, a button picture
 * and a countdown whose background and text colors come from the item. On creation it logs an
 * impression, sets up the views and starts a CountDownTimer. The outcome goes to actions: true for
 * a tap on the button picture, false for the close icon or for the countdown running out. dismiss,
 * used by both closing routes, cancels the timer before anything else, so no late ticks or finish
 * callback follow. Back presses do nothing.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import coil.load

import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.PushBean
import com.dalridor.chatai.databinding.DialogVipPush2Binding
import com.dalridor.chatai.utils.AnalyticsTracker

import org.json.JSONObject

class VipPushDialog2(
    context: Context,
    var mGood: PushBean.Custom.Item.Extra? = null,
    val ops_receipt_properties: JSONObject
) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    /**
     * Assigned by the caller. It receives true for a tap on the button picture and false when the
     * dialog closes without one.
     */
    var actions: ((purchase: Boolean) -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null

    private val binding: DialogVipPush2Binding by lazy {
        DialogVipPush2Binding.inflate(LayoutInflater.from(context))
    }

    private fun onCloseClick(v: View) {
        dismiss()
        AnalyticsTracker.instance.opsPushClose(ops_receipt_properties)
        actions?.invoke(false)
    }

    /**
     * Does not dismiss, so the caller decides whether the dialog closes after a purchase tap.
     */
    private fun onConfirmClick(v: View) {
        AnalyticsTracker.instance.opsPushClick(ops_receipt_properties)
        actions?.invoke(true)
    }

    /**
     * Cancelling always happens first. super.dismiss runs only when the dialog is showing and an
     * owner activity exists and is not finishing.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        if (isShowing && ownerActivity != null && ownerActivity?.isFinishing == false) {
            super.dismiss()
        }
    }

    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsTracker.instance.opsPushIm(ops_receipt_properties)
        binding.image.load(mGood?.pic)

        binding.updateIv.load(mGood?.botton_pic)

        // A null extra or null field uses the default color; a malformed color string makes
        // Color.parseColor throw.
        val countdownbg_color = mGood?.countdownbg_color ?: "#FFF94E44"
        val font_color = mGood?.font_color ?: "#FFFFFFFF"
        binding.minuteView.setLayoutBackground(Color.parseColor(countdownbg_color))
        binding.minuteTv.setTextColor(Color.parseColor(font_color))
        binding.hintIv.setColorFilter(Color.parseColor(countdownbg_color))

        binding.minuteView.setLayoutBackground(Color.parseColor(countdownbg_color))
        binding.minuteTv.setTextColor(Color.parseColor(font_color))
        binding.hintIv1.setColorFilter(Color.parseColor(countdownbg_color))


        binding.millisecondView.setLayoutBackground(Color.parseColor(countdownbg_color))
        binding.millisecondTv.setTextColor(Color.parseColor(font_color))


        binding.closeIv.setOnClickListener {
            onCloseClick(it)
        }
        binding.updateIv.setOnClickListener {
            onConfirmClick(it)
        }
        // 倒计时总时长（秒） 默认3分钟后关闭
        val totalTime = mGood?.count_down ?: 180
        // count_down is in seconds, so the default 180 becomes 180000 ms; onTick fires about every
        // 60 ms.
        countDownTimer = object : CountDownTimer(totalTime * 1000, 60) {
            override fun onTick(millisUntilFinished: Long) {
                // Example with 61990 ms left: 61990/1000/60 = 1 minute, 61 % 60 = 1 second, 990/10
                // = 99 hundredths, shown as 01, 01, 99.
                val minute = millisUntilFinished / 1000 / 60
                val second = millisUntilFinished / 1000 % 60
                val millisecond = millisUntilFinished % 1000 / 10

                binding.minuteTv.text = String.format("%02d", minute)
                binding.secondTv.text = String.format("%02d", second)
                binding.millisecondTv.text = String.format("%02d", millisecond)

            }

            // Closes and reports false like the close icon, without the close analytics call.
            override fun onFinish() {
                dismiss()
                actions?.invoke(false)
            }
        }
        countDownTimer?.start()
    }
}
