/*
 * Asks the user to open membership and reports the prompt's impression, click and close events.
 * onCreate builds one report TrackBean from the caller's bean and reuses it for every event and
 * for VipRouter. Confirm starts the VIP flow. Cancel posts a ClickResult on EventBus, reports the
 * close, runs cancelAction and then dismisses. The back key does nothing, so the buttons close it
 * from here.
 */
package com.dalridor.chatai.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.event.ClickResult
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.DialogOpenVipBinding
import com.dalridor.chatai.ui.activity.VipRouter
import com.dalridor.chatai.utils.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

/**
 * Dialog类：开通会员dialog
 */
class OpenVipDialog(context: Context, var bean: TrackBean, var isClick: Boolean = false) : BaseDialog(context,R.style.DialogTheme_alpha_0) {

    private val binding by lazy { DialogOpenVipBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Optional hook the caller sets before showing; it runs on cancel just before dismiss.
     */
    var cancelAction: (()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val reportBean = TrackBean().apply {
            // When buy_entrance is null, scene_entrance takes its place; only these seven fields
            // are copied into the fresh bean.
            buy_entrance = this@OpenVipDialog.bean.buy_entrance?:this@OpenVipDialog.bean.scene_entrance
            scene_id = this@OpenVipDialog.bean.scene_id
            scene_type = this@OpenVipDialog.bean.scene_type
            scene_name = this@OpenVipDialog.bean.scene_name
            question_id = this@OpenVipDialog.bean.question_id
            question_name = this@OpenVipDialog.bean.question_name
            picID = this@OpenVipDialog.bean.picID
        }
        AnalyticsTracker.reportEvent("pay_pop_im", reportBean)
        //确定
        binding.openView.setOnClickListener {
            AnalyticsTracker.reportEvent("pay_pop_ck", reportBean)
            VipRouter.startVip(context,reportBean,isClick)
            dismiss()
        }
        //取消
        binding.cancelTv.setOnClickListener {
            EventBus.getDefault().post(ClickResult(false,reportBean.buy_entrance,isClick))
            AnalyticsTracker.reportEvent("pay_pop_close", reportBean,true)
            cancelAction?.invoke()
            dismiss()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

    }
}
