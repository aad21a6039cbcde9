/*
 * Shows a membership-perks prompt over a 50% dim style: the open button passes the caller's
 * TrackBean to VipRouter.startVip and then closes the dialog, while cancel only closes it.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.DialogOpenPaintBinding
import com.dalridor.chatai.ui.activity.VipRouter

/**
 * Dialog类：会员特权更多专享dialog
 */
class OpenPaintDialog(context: Context,var bean: TrackBean) : BaseDialog(context,R.style.DialogTheme_alpha_50) {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, and built with the
     * dialog's own context.
     */
    private val binding by lazy { DialogOpenPaintBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //确定
        binding.openView.setOnClickListener {
            VipRouter.startVip(context,bean)
            dismiss()
        }
        //取消
        binding.cancelTv.setOnClickListener {
            dismiss()
        }
    }
}
