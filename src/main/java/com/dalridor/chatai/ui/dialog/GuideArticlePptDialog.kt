/*
 * Shows a guide layout in the DialogTheme_alpha_0 style that the user closes by tapping either its
 * item view or its next view, and both taps only dismiss it.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogGuideArticlePptBinding

class GuideArticlePptDialog(mContext: Context) : BaseDialog(mContext, R.style.DialogTheme_alpha_0) {


    /**
     * Inflated on first use in onCreate, using the dialog's own context.
     */
    private val binding by lazy {
        DialogGuideArticlePptBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.itemView.setOnClickListener {
            dismiss()
        }
        binding.nextView.setOnClickListener {
            dismiss()
        }
    }
}
