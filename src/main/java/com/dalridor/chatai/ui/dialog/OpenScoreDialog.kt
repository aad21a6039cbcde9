/*
 * Prompts the user to go to points exchange. onCreate reports an impression event, and each button
 * reports a click event that names the choice before it acts. Confirm opens ScoreActivity and
 * dismisses; cancel only dismisses.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogOpenScoreBinding
import com.dalridor.chatai.ui.paint.ScoreActivity
import com.dalridor.chatai.utils.AnalyticsTracker

/**
 * Dialog类：积分兑换dialog
 */
class OpenScoreDialog(context: Context) : BaseDialog(context,R.style.DialogTheme_alpha_50) {

    private val binding by lazy { DialogOpenScoreBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsTracker.reportEvent("integral_pop_im")
        //确定
        binding.openView.setOnClickListener {
            // The last two arguments label the choice, so confirm and cancel share one event name
            // and differ only in the label.
            AnalyticsTracker.reportEvent("integral_pop_ck","integralpop_function","确认")
            ScoreActivity.startActivity(context)
            dismiss()
        }
        //取消
        binding.cancelTv.setOnClickListener {
            AnalyticsTracker.reportEvent("integral_pop_ck","integralpop_function","取消")
            dismiss()
        }
    }
}
