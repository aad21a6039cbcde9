/*
 * Shows a one-button hint with no dim; tapping the know button dismisses it, and no result or
 * event leaves the dialog.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogPptCreateHintBinding

class PPTCreateHintDialog(context: Context) : BaseDialog(context,R.style.DialogTheme_alpha_0) {

    private val mBinding by lazy { DialogPptCreateHintBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        //确定
        mBinding.knowView.setOnClickListener {
            dismiss()
        }
    }
}
