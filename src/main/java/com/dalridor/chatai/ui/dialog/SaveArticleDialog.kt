/*
 * Two-button prompt that reports the user's choice through actions as an int code, 0 for save and
 * -1 for cancel, then dismisses in both cases.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogSaveArticleBinding

class SaveArticleDialog(context: Context) :
    BaseDialog(context, R.style.DialogTheme_alpha_0) {

    var actions: ((Int) -> Unit)? = null
    @JvmName("setActionsFn") fun setActions(v: ((Int) -> Unit)?) { actions = v }
    private val binding by lazy {
        DialogSaveArticleBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding.root
        setContentView(binding)
        this.binding.saveView.setOnClickListener {
            // Callers tell the buttons apart by this code; actions is invoked before dismiss.
            actions?.invoke(0)
            dismiss()
        }
        this.binding.cancelView.setOnClickListener {
            actions?.invoke(-1)
            dismiss()
        }
    }
}
