/*
 * Presents the moreLayout and detailLayout options for a painting. Each option is hidden, along
 * with nullView, when its constructor flag canExtend or canHD is false. VIP users see each
 * option's score cost from AppConfig. Tapping an option passes a code to actions, 3 for moreLayout
 * and 2 for detailLayout, and then dismisses. Tapping the root layout only dismisses.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogEditPaintBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.user.UserCenter

class EditPaintDialog(context: Context, var canExtend: Boolean, var canHD: Boolean) :
    BaseDialog(context, R.style.DialogTheme_alpha_50) {

    var actions: ((action: Int) -> Unit)? = null
    /**
     * The JVM name avoids a clash with the property's generated setter.
     */
    @JvmName("setActionsFn") fun setActions(v: ((action: Int) -> Unit)?) { actions = v }
    private val binding by lazy { DialogEditPaintBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (UserCenter.instance.getUser()?.had_vip == true) {
            binding.moreTv.text = "延展(消耗${AppConfig.extend_score}积分)"
            binding.detailTv.text = "细化(消耗${AppConfig.hd_score}积分)"
        }
        if (!canExtend) {
            binding.moreLayout.gone()
            // nullView is hidden whenever either option is hidden.
            binding.nullView.gone()
        }
        if (!canHD) {
            binding.detailLayout.gone()
            binding.nullView.gone()
        }
        binding.rootLayout.setOnClickListener {
            this@EditPaintDialog.dismiss()
        }
        binding.moreLayout.setOnClickListener {
            actions?.invoke(3)
            this@EditPaintDialog.dismiss()
        }
        binding.detailLayout.setOnClickListener {
            actions?.invoke(2)
            this@EditPaintDialog.dismiss()
        }
    }

}
