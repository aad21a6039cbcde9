/*
 * Shows a confirmation dialog for clearing a chat. The binding is inflated lazily and set as the
 * content in onCreate. Cancel only dismisses, while the clear button runs the caller's actions
 * callback and then dismisses.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogClearChatBinding

class ClearChatDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_50_1) {

    /**
     * Optional; when it is null, the clear button just closes the dialog.
     */
    var actions: (() -> Unit)? = null
    private val binding by lazy { DialogClearChatBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.cancelView.setOnClickListener {
            dismiss()
        }
        binding.clearView.setOnClickListener {
            actions?.invoke()
            dismiss()
        }
    }

}
