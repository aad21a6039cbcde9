/*
 * Shows a hint dialog whose layout comes from a view binding; a tap on createView dismisses it.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogVipHintBinding

class VipHintDialog(
    context: Context
) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    /**
     * The binding is lazy, so the layout is inflated only when onCreate first reads root.
     */
    private val binding: DialogVipHintBinding by lazy {
        DialogVipHintBinding.inflate(LayoutInflater.from(context))
    }

    var actions: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.root
        setContentView(root)
        // A tap here only dismisses the dialog.
        binding.createView.setOnClickListener(this::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

}
