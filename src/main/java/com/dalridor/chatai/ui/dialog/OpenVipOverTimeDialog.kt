/*
 * Shows the same open-membership prompt at 75% dim. It builds a report TrackBean from the caller's
 * bean and reports the impression. Confirm reports the click and starts VipRouter with that bean.
 * Cancel posts ClickResult on EventBus and dismisses, with no close event and no caller hook.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.event.ClickResult
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.DialogOpenOvertimeVipBinding
import com.dalridor.chatai.ui.activity.VipRouter
import com.dalridor.chatai.utils.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

/**
 * Dialog类：开通会员dialog
 */
class OpenVipOverTimeDialog(context: Context, var bean: TrackBean) : BaseDialog(context,R.style.DialogTheme_alpha_75) {

    private val binding by lazy { DialogOpenOvertimeVipBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val reportBean = TrackBean().apply {
            // Falls back to scene_entrance when buy_entrance is null, so the events and the
            // EventBus result carry an entrance whenever either one is set.
            buy_entrance = this@OpenVipOverTimeDialog.bean.buy_entrance?:this@OpenVipOverTimeDialog.bean.scene_entrance
            scene_id = this@OpenVipOverTimeDialog.bean.scene_id
            scene_type = this@OpenVipOverTimeDialog.bean.scene_type
            scene_name = this@OpenVipOverTimeDialog.bean.scene_name
            question_id = this@OpenVipOverTimeDialog.bean.question_id
            question_name = this@OpenVipOverTimeDialog.bean.question_name
            picID = this@OpenVipOverTimeDialog.bean.picID
        }
        AnalyticsTracker.reportEvent("pay_pop_im", reportBean)
        //确定
        binding.openView.setOnClickListener {
            AnalyticsTracker.reportEvent("pay_pop_ck", reportBean)
            VipRouter.startVip(context,reportBean)
            dismiss()
        }
        //取消
        binding.cancelTv.setOnClickListener {
            // Listeners on the default EventBus receive this result; no isClick value is passed
            // here.
            EventBus.getDefault().post(ClickResult(false,reportBean.buy_entrance))
            dismiss()
        }
    }
}
