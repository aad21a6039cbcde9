/*
 * Shows the content text in a dialog using the base class's default theme, and closes when the
 * root layout is tapped.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogTestBinding

class TestDialog(context: Context, content: String) : BaseDialog(context) {

    private val binding by lazy {
        DialogTestBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Read only in onCreate, so changing it after the dialog is built does not update the shown
     * text.
     */
    var content = content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.rootLayout.setOnClickListener(::onCloseClick)

        binding.contentTv.text = content
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
