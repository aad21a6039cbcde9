/*
 * A two-button dialog that reports the user's choice through actions: continue passes true, exit
 * passes false, and each then dismisses. If actions is unset, both buttons just close the dialog.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogNoContentAudioBinding

class NoContentAudioActivity(context: Context) :
    BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private val binding: DialogNoContentAudioBinding by lazy {
        DialogNoContentAudioBinding.inflate(LayoutInflater.from(context))
    }
    var actions: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.continueView.setOnClickListener { onConfirmClick(it) }
        binding.exitView.setOnClickListener { onCancelClick(it) }

    }

    private fun onConfirmClick(view: View) {
        actions?.invoke(true)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        actions?.invoke(false)
        dismiss()
    }

}
