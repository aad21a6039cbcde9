/*
 * Shows a customer-support sheet and reports an entry analytics event tagged with source when it
 * is created. The copy action copies a fixed account string, opens WeChat, closes the dialog, sets
 * two help preferences to true and posts IcClickFlag on EventBus. Cancel only closes.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.databinding.DialogHelpBinding
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils
import app.event.IcClickFlag
import org.greenrobot.eventbus.EventBus

class HelpDialog(context: Context, var source: String): BaseDialog(context,R.style.DialogTheme_alpha_50) {

    private val binding:DialogHelpBinding by lazy {
        DialogHelpBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // onCreate runs once per dialog instance, so each instance logs exactly one entry event.
        AnalyticsTracker.reportEvent("kf_inlet_ck", "customer_entrance", source)

        binding.copyLayout.setOnClickListener {
            AnalyticsTracker.reportEvent("kf_btn_ck", "customer_entrance", source)

            val content = "support_account_example"
            UiUtils.clip(context, content)
            ToastUtils.showNormalToast("已复制微信号")
            AppUtils.openWeChat(context)
            dismiss()

            // These writes and the post run after dismiss within the same click, so subscribers
            // get IcClickFlag while the dialog is already closing.
            PrefsStore.isShowHelpBanner = true
            PrefsStore.isShowHelpGuide = true
            EventBus.getDefault().post(IcClickFlag())
        }

        binding.cancelLayout.setOnClickListener { dismiss() }
    }
}
