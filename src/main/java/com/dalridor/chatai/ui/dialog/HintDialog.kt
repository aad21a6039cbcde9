/*
 * A dialog that swaps in its alternate body and closes only when one of its two start views is
 * tapped. Both taps simply dismiss it, and back presses are swallowed.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogHintBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible

class HintDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_50_1) {

    private val mBinding: DialogHintBinding by lazy {
        DialogHintBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // bodyLayout is hidden and bodyLayout1 is shown, so only the second body is ever visible
        // in this dialog.
        mBinding.bodyLayout.gone()
        mBinding.bodyLayout1.visible()
        mBinding.startView.setOnClickListener { onPrimaryClick(it) }
        mBinding.startView1.setOnClickListener { onSecondaryClick(it) }
    }

    override fun onBackPressed() {
        // Back is ignored; the dialog closes only through its buttons
    }

    private fun onPrimaryClick(view: View) {
        dismiss()
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
    }
}
