/*
 * Shows an image and optional price difference from mGood under a countdown, and tells the caller
 * through actions whether the user chose to buy. onCreate builds one JSONObject of event
 * properties from source and mGood and reports an impression. Every later selection event reuses
 * that object, overwriting retrieve_page. The close text, close icon, order button and timer
 * expiry each dismiss and then invoke actions, with true only for the order button; the back key
 * is ignored.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.load
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.GoodBean
import com.dalridor.chatai.databinding.DialogVipWealBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.utils.AnalyticsTracker
import org.json.JSONObject

class VipWealDialog(
    context: Context,
    var mGood: GoodBean.DataEntity.PopuItem? = null,
    var source: String? = null
) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private val binding by lazy { DialogVipWealBinding.inflate(LayoutInflater.from(context)) }

    var actions: ((buy: Boolean) -> Unit)? = null
    /**
     * Named setActionsFn on the JVM so it does not clash with the setter generated for the actions
     * property.
     */
    @JvmName("setActionsFn") fun setActions(v: ((buy: Boolean) -> Unit)?) { actions = v }
    private var countDownTimer: CountDownTimer? = null

    /**
     * Cancels the timer first so no later tick or finish runs. The real dismiss happens only while
     * showing and while an owner activity is set and not finishing; otherwise the call only
     * cancels the timer.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        if (isShowing && ownerActivity != null && !ownerActivity!!.isFinishing) {
            super.dismiss()
        }
    }

    override fun onBackPressed() {
        //阻止回退键关闭
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val jsonObject = JSONObject()
        jsonObject.put("retrieve_type", "挽回弹窗")
        if (source == "测评流程") {
            jsonObject.put("retrieve_local", "前置流程")
        } else {
            jsonObject.put("retrieve_local", "APP内付费页")
        }
        // An id containing "quantity" gets a different retrieve_name; a null mGood or id falls to
        // the else branch.
        if (mGood?.id?.contains("quantity") == true) {
            jsonObject.put("retrieve_name", "次数")
        } else {
            jsonObject.put("retrieve_name", "会员")
        }
        AnalyticsTracker.pushEvent("retrieve_im", jsonObject, true)
        binding.image.apply {
            load(mGood?.pic)
        }
        val diffPrice = mGood?.diff_price
        if (diffPrice != null) {
            // A diff_price of 990 shows as ￥9; a null value hides the whole difference layout.
            binding.hintPriceTv.text = "￥${diffPrice.toInt() / 100}"
        } else {
            binding.diffLayout.gone()
        }
        val lp = binding.closeBtn.layoutParams as FrameLayout.LayoutParams
        // Outside that source the close icon is hidden, and the text button gets a larger bottom
        // margin and no padding.
        if (source != "测评流程") {
            binding.closeIv.gone()
            lp.bottomMargin = dp2px(24f)
            binding.closeBtn.setPadding(
                0, 0, 0, 0
            )
        } else {
            lp.bottomMargin = dp2px(19f)
            binding.closeBtn.setPadding(
                dp2px(5f),
                dp2px(5f), dp2px(5f), dp2px(5f)
            )
        }
        binding.closeBtn.layoutParams = lp
        binding.closeBtn.setOnClickListener {
            jsonObject.put("retrieve_page", "文字关闭")
            AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)
            dismiss()
            actions?.let {
                it(false)
            }
        }
        binding.closeIv.setOnClickListener {
            jsonObject.put("retrieve_page", "图标关闭")
            AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)
            dismiss()
            actions?.let {
                it(false)
            }
        }
        binding.nextTv.setOnClickListener {
            jsonObject.put("retrieve_page", "下单")
            AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)
            dismiss()
            actions?.let {
                it(true)
            }
        }
        // count_down is in seconds and defaults to 180; ticks come every 60 ms, so the hundredths
        // digits visibly change.
        countDownTimer = object : CountDownTimer((mGood?.count_down ?: 180L) * 1000, 60L) {
            override fun onTick(millisUntilFinished: Long) {
                // With 125430 ms left, minutes are 2, seconds are 125 - 120 = 5 and hundredths are
                // 430 / 10 = 43, spread as 0 2, 0 5, 4 3 over the six views.
                val minutes = millisUntilFinished / 1000 / 60
                val seconds = millisUntilFinished / 1000 - minutes * 60
                val hundredths = millisUntilFinished % 1000 / 10
                var time = String.format("%02d", minutes)
                binding.minuteTv.text = time[0].toString()
                binding.minuteTv1.text = time[1].toString()
                time = String.format("%02d", seconds)
                binding.secondTv.text = time[0].toString()
                binding.secondTv1.text = time[1].toString()
                time = String.format("%02d", hundredths)
                binding.millisecondTv.text = time[0].toString()
                binding.millisecondTv1.text = time[1].toString()
            }

            // Expiry counts as declining: it reports a selection event and passes false.
            override fun onFinish() {
                jsonObject.put("retrieve_page", "倒计时结束")
                AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)
                dismiss()
                actions?.let {
                    it(false)
                }
            }
        }
        countDownTimer?.start()
    }
}
