/*
 * Shows a coupon offer for a membership item, with the saved amount, a label for the plan and a
 * 24-hour countdown. Closing it or pressing next does not dismiss it at once. Either action hides
 * the offer, plays a looping red-packet PAG animation, fires actions, and dismisses two seconds
 * later. The countdown's end also dismisses. dismiss cancels the timer and only closes the window
 * while its owner activity is alive, and the back key is ignored.
 */
package com.dalridor.chatai.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.GoodBean
import com.dalridor.chatai.databinding.DialogVipCouponBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.view.NumberView
import org.libpag.PAGFile

@SuppressLint("SetTextI18n")
class VipCouponDialog(
    context: Context, var goodBean: GoodBean.DataEntity.Item?
) : BaseDialog(context, R.style.DialogTheme_alpha_0) {
    private val mBinding by lazy { DialogVipCouponBinding.inflate(LayoutInflater.from(context)) }
    var actions: (() -> Unit)? = null
    /**
     * Setter exposed to Java under its own JVM name, so it does not clash with the property's
     * generated setter.
     */
    @JvmName("setActionsFn") fun setActions(v: (() -> Unit)?) { actions = v }
    private var timer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        goodBean?.let {
            val countView: NumberView = mBinding.countView
            // The saving is original price minus sale price divided by 100, with missing prices
            // taken as 0: 9900 and 6900 give 30.0.
            countView.numberValue = (((it.source_price ?: 0) - (it.price ?: 0)) / 100f)
            var id = it.id
            // The first matching substring wins in this order, so an id containing both year and
            // month is labelled as the yearly plan; a null or unmatched id gets the generic label.
            if (id?.contains("year") == true) id = "年卡会员"
            else if (id?.contains("quarter") == true) id = "季卡会员"
            else if (id?.contains("month") == true) id = "月卡会员"
            else if (id?.contains("week") == true) id = "周卡会员"
            else if (id?.contains("lifetime") == true) id = "终身会员"
            else id = "会员"

            mBinding.nameTv.text = id
        }

        // Runs for 86,400,000 ms (24 hours) with a tick every second.
        timer = object : CountDownTimer(86400000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For 3,723,000 ms left this gives 3723 s, which is shown as 01, 02, 03.
                val totalSeconds = millisUntilFinished / 1000
                val hours = (totalSeconds / 3600).toInt()
                val minutes = ((totalSeconds % 3600) / 60).toInt()
                val seconds = (totalSeconds % 60).toInt()

                // 把时间格式化为两位数字，不足两位则补零
                mBinding.hourTv.text = String.format("%02d", hours)
                mBinding.minTv.text = String.format("%02d", minutes)
                mBinding.secondTv.text = String.format("%02d", seconds)
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()


        mBinding.closeIv.setOnClickListener {
            playRedPacket()
        }
        mBinding.nextView.setOnClickListener {
            playRedPacket()
        }
    }

    private fun playRedPacket() {
        mBinding.closeIv.gone()
        mBinding.bodyLayout.gone()
        mBinding.couponIv.visible()
        mBinding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
        // Posting defers the animation and the callback until the newly visible view has been laid
        // out.
        mBinding.couponIv.post {
            playPagAnimation()
            actions?.invoke()
        }
        // The dismissal is scheduled independently of the animation, which loops with repeat count
        // -1 until the window closes.
        mBinding.couponIv.postDelayed({
            dismiss()
        }, 2000)
    }

    private fun playPagAnimation() {
        try {
            mBinding.couponIv.setComposition(PAGFile.Load(context.assets, "hongbao.pag"))
            mBinding.couponIv.setRepeatCount(-1)
            mBinding.couponIv.flush()
            mBinding.couponIv.play()
        } catch (e: Exception) {
            // A missing or unreadable asset is only logged, and the dialog still dismisses on
            // schedule.
            Log.e("=======", "setPagView: +${e.message}")
        }
    }

    override fun onBackPressed() {
    }

    /**
     * The timer is cancelled even when the window stays open because the owner activity is null or
     * finishing.
     */
    override fun dismiss() {
        timer?.cancel()
        timer = null
        if (isShowing && ownerActivity != null) {
            val activity: Activity? = ownerActivity
            if (activity != null && !activity.isFinishing) {
                super.dismiss()
            }
        }
    }
}
