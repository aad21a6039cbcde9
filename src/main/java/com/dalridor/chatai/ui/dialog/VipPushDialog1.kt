/*
 * Shows a promotional purchase prompt built from a push item's extra data: a main image, a
 * tappable button image and a minute, second and centisecond countdown tinted with the item's
 * colors. onCreate records an impression, fills the views and starts a CountDownTimer. The caller
 * learns the outcome through actions: true when the button image is tapped, false when the close
 * button is tapped or the countdown ends. Both closing paths go through dismiss, which stops the
 * timer first so a closed dialog no longer ticks or fires its finish callback. The back key is
 * ignored.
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
import com.dalridor.chatai.databinding.DialogVipPush1Binding
import com.dalridor.chatai.utils.AnalyticsTracker

import org.json.JSONObject

class VipPushDialog1(
    context: Context,
    var mGood: PushBean.Custom.Item.Extra? = null,
    val ops_receipt_properties: JSONObject
) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    /**
     * Set by the caller. True means the button image was tapped; false means the dialog closed
     * without that tap.
     */
    var actions: ((purchase: Boolean) -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null

    private val binding: DialogVipPush1Binding by lazy {
        DialogVipPush1Binding.inflate(LayoutInflater.from(context))
    }

    private fun onCloseClick(v: View) {
        dismiss()
        AnalyticsTracker.instance.opsPushClose(ops_receipt_properties)
        actions?.invoke(false)
    }

    /**
     * The dialog stays open here, so closing it after a tap is left to whoever set actions.
     */
    private fun onConfirmClick(v: View) {
        AnalyticsTracker.instance.opsPushClick(ops_receipt_properties)
        actions?.invoke(true)
    }

    /**
     * The timer is cancelled even when the window stays up. The window itself only closes while it
     * is showing and has an owner activity that is not finishing.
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

        // Each color falls back to its default when the extra data or its field is null; a string
        // Color.parseColor cannot read throws here.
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


        binding.closeBtn.setOnClickListener {
            onCloseClick(it)
        }
        binding.updateIv.setOnClickListener {
            onConfirmClick(it)
        }
        // 倒计时总时长（秒） 默认3分钟后关闭
        val totalTime = mGood?.count_down ?: 180
        // Seconds times 1000 gives the length in milliseconds, so the default 180 runs 180000 ms,
        // and the display refreshes every 60 ms.
        countDownTimer = object : CountDownTimer(totalTime * 1000, 60) {
            override fun onTick(millisUntilFinished: Long) {
                // With 125430 ms left: 125430/1000/60 = 2 minutes, 125 % 60 = 5 seconds, 430/10 =
                // 43 hundredths, shown as 02, 05, 43.
                val minute = millisUntilFinished / 1000 / 60
                val second = millisUntilFinished / 1000 % 60
                val millisecond = millisUntilFinished % 1000 / 10

                binding.minuteTv.text = String.format("%02d", minute)
                binding.secondTv.text = String.format("%02d", second)
                binding.millisecondTv.text = String.format("%02d", millisecond)

            }

            // Same dismiss-then-false path as the close button, but no close event is tracked.
            override fun onFinish() {
                dismiss()
                actions?.invoke(false)
            }
        }
        countDownTimer?.start()
    }
}
