/*
 * Shows a text field prefilled with a name and reports the result through actions: the edited text
 * on confirm, or null on close or back press, then dismisses. The confirm view is enabled only
 * while the field is non-blank, checked once when the dialog is built and again after every edit.
 * The soft keyboard opens 200 ms after creation.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogSetArticleNameBinding
import com.dalridor.chatai.utils.KeyboardUtils

class SetArticleNameDialog(context: Context, name : String) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private val binding: DialogSetArticleNameBinding by lazy {
        DialogSetArticleNameBinding.inflate(LayoutInflater.from(context))
    }

    var actions: ((String?) -> Unit)? = null

    var name = name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.nameEt.setText(name)
        // Places the caret after the last character, so a name of "Notes" (length 5) puts it at
        // index 5, ready for appending.
        binding.nameEt.setSelection(name.length)

        setConfirmEnabled(name.isNotBlank())

        binding.nameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setConfirmEnabled(s != null && s.isNotBlank())
            }
        })

        binding.closeIv.setOnClickListener(::onCancelClick)
        binding.okView.setOnClickListener(::onConfirmClick)

        // The keyboard call is queued on the view with a delay instead of being made directly
        // inside onCreate.
        binding.closeIv.postDelayed({
            showKeyboard()
        },200)
    }

    private fun onCancelClick(view: View) {
        actions?.invoke(null)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The text goes out exactly as typed, with no trimming, so "  draft " keeps its spaces.
        actions?.invoke(binding.nameEt.text.toString())
        dismiss()
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftKeybord(ownerActivity!!, binding.nameEt)
    }

    /**
     * Selected drives the button's look and enabled drives whether it takes clicks, so both are
     * set together to keep them in step.
     */
    private fun setConfirmEnabled(enable: Boolean) {
        binding.okView.isSelected = enable
        binding.okView.isEnabled = enable
    }

    /**
     * Back is handled like the close icon: null is reported before dismissing.
     */
    override fun onBackPressed() {
        actions?.invoke(null)
        dismiss()
    }
}
