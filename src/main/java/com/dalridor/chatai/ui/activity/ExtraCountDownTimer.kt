/*
 * On each tick, every 60 ms, text is written into MainActivity's binding, and the fold type
 * decides which views get it.
 */
package com.dalridor.chatai.ui.activity

import android.os.CountDownTimer
import com.dalridor.chatai.bean.PushBean
import com.dalridor.chatai.extension.gone

// Counts down the folded offer's time in MainActivity's weal banner (mm ss ms) or icon (mm:ss), hiding both at the end
class ExtraCountDownTimer(
    millis: Long,
    private val extra: PushBean.Custom.Item.Extra,
    private val activity: MainActivity
) : CountDownTimer(millis, 60L) {
    override fun onTick(millisUntilFinished: Long) = with(activity.binding) {
        val seconds = millisUntilFinished / 1000
        val minute = String.format("%02d", seconds / 60)
        val second = String.format("%02d", seconds % 60)
        if (extra.fold_type == "banner") {
            minuteTv.text = minute
            secondTv.text = second
            // Hundredths of a second: e.g. 83456 ms left gives 83 seconds, shown as 01 and 23, and
            // 456 / 10 = 45.
            minTv.text = String.format("%02d", (millisUntilFinished % 1000) / 10)
        } else {
            countTimeTv.text = "$minute:$second"
        }
    }

    override fun onFinish() {
        // Both layouts are hidden whichever fold type was running.
        gone(activity.binding.wealLayout)
        gone(activity.binding.wealLayout1)
    }
}
