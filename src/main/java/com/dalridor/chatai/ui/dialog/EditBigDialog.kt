/*
 * Offers a larger editor for existing text and reports every edit back through actions. content
 * must be set before the dialog is first shown, because onCreate copies it into the field, focuses
 * the field and puts the cursor at its end. changeHeight adjusts the scroll view's bottom margin
 * when the keyboard height changes, then scrolls to the bottom so the cursor stays in view.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.ActivityEditBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.getScreenSize
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible

class EditBigDialog(context: Context) : BaseDialog(context, R.style.EditDialogTheme) {

    var content: String? = null
    @JvmName("setContentFn") fun setContent(v: String?) { content = v }
    var actions: ((content: String) -> Unit)? = null
    @JvmName("setActionsFn") fun setActions(v: ((content: String) -> Unit)?) { actions = v }
    private val binding by lazy { ActivityEditBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Accessing binding here inflates the layout during construction, before onCreate runs.
     */
    private val layoutParams = binding.nestedScrollView.layoutParams as FrameLayout.LayoutParams

    fun changeHeight(height: Int) {
        if (height == -1) {
            // Unlike the zero used in CreateTextDialog, -1 here restores a 20dp gap; other heights
            // give the second getScreenSize() value minus height.
            layoutParams.bottomMargin = dp2px(20f)
        } else {
            layoutParams.bottomMargin = getScreenSize()[1] - height
        }
        binding.nestedScrollView.layoutParams = layoutParams
        scrollToBottom()
    }

    private fun scrollToBottom() {
        // Posted so the scroll runs after the new layout params have taken effect.
        binding.nestedScrollView.post { binding.nestedScrollView.fullScroll(View.FOCUS_DOWN) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.contentBigEt.setText(content ?: "")
        binding.contentBigEt.requestFocus()
        binding.contentBigEt.setSelection(content?.length ?: 0)
        binding.clearTv.setOnClickListener {
            // setText also fires the watcher below, so actions receives an empty string from the
            // watcher and again from the next line.
            binding.contentBigEt.setText("")
            actions?.invoke("")
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        // This watcher is added after the initial setText, so the preset content neither triggers
        // actions nor changes the clear button.
        binding.contentBigEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                actions?.invoke(s.toString())
                if (s != null && s.isNotBlank()) {
                    binding.clearTv.visible()
                } else {
                    binding.clearTv.gone()
                }
            }
        })
    }

}
