/*
 * Shows a membership retention dialog with an image from the given item and a running countdown,
 * and logs one impression event when it is created. Each of the three exits updates the same JSON
 * object with its own retrieve_page value and logs a select event. The exits are the timer running
 * out, the close button and the next button. Each exit then dismisses the dialog and calls
 * actions, passing true only for the next button. Back presses are ignored, so these logged exits
 * are the only ways out.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import coil.load
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.GoodBean
import com.dalridor.chatai.databinding.DialogGiveupVipSignTwoBinding
import com.dalridor.chatai.utils.AnalyticsTracker
import org.json.JSONObject

class GiveUpVipTwoDialog(context: Context, var mGood: GoodBean.DataEntity.PopuItem? = null, var source : String? = null) :
    BaseDialog(context) {

    private val binding by lazy {
        DialogGiveupVipSignTwoBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Receives true when the user chose to order, and false when the dialog closed by button or by
     * timeout.
     */
    var actions: ((veryNext: Boolean) -> Unit)? = null
    @JvmName("setActionsFn") fun setActions(v: ((veryNext: Boolean) -> Unit)?) { actions = v }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Left empty so the back key cannot close the dialog outside the logged exits.
     */
    override fun onBackPressed() {

    }

    /**
     * Cancels the timer first so onFinish cannot fire after the dialog has gone. The isShowing
     * check lets this run twice without calling super.dismiss again.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        var jsonObject = JSONObject()
        jsonObject.put("retrieve_type", "挽回页面")

        // Any source other than that value, including null, falls to the else branch.
        if (source.equals("测评流程")) {
            jsonObject.put("retrieve_local", "前置流程")
        } else {
            jsonObject.put("retrieve_local", "APP内付费页")
        }
        jsonObject.put("retrieve_name", "会员")
        AnalyticsTracker.pushEvent("retrieve_im", jsonObject, true)

        binding.bodyIv.load(mGood?.pic)

        // countdown length in seconds, 180 when the item gives none
        val longTime = mGood?.count_down ?: 180L

        // Ticks every 60 ms. With 125430 ms left, count is 125, so the digits show minutes 0 2,
        // seconds 0 5 and hundredths 4 3.
        countDownTimer = object : CountDownTimer(longTime * 1000, 60) {
            override fun onTick(millisUntilFinished: Long) {
                val count = millisUntilFinished / 1000L
                val minute = count / 60
                val milliSe = (millisUntilFinished % 1000) / 10L
                var result = String.format("%02d", minute)

                binding.minuteTv.text = result[0].toString()
                binding.minuteTv1.text = result[1].toString()

                val second = count - minute * 60
                result = String.format("%02d", second)
                binding.secondTv.text = result[0].toString()
                binding.secondTv1.text = result[1].toString()
                result = String.format("%02d", milliSe)
                binding.millisecondTv.text = result[0].toString()
                binding.millisecondTv1.text = result[1].toString()
            }

            override fun onFinish() {
                jsonObject.put("retrieve_page", "倒计时结束")
                AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)

                dismiss()
                actions?.invoke(false)
            }

        }
        countDownTimer?.start()

        binding.closeBtn.setOnClickListener {
            jsonObject.put("retrieve_page", "文字关闭")
            AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)

            dismiss()
            actions?.invoke(false)
        }

        binding.nextTv.setOnClickListener {
            jsonObject.put("retrieve_page", "下单")
            AnalyticsTracker.pushEvent("retrieve_select", jsonObject, true)

            dismiss()
            actions?.invoke(true)
        }
    }
}
