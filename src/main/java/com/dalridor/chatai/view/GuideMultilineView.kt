/*
 * Shows one multiline text field for a ParamsListItem and keeps the item in step with what the
 * user types. setData fills in the name, the required marker, the hint and the text. It then
 * attaches a watcher that writes each change back into item.content, updates the hint and the
 * clear and expand controls, re-checks the error highlight and calls statusActions. The watcher is
 * kept in the EditText tag, so a later setData call on a reused view removes the old watcher
 * first. Without that, edits would also reach items bound earlier.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.dalridor.chatai.bean.ParamsListItem
import com.dalridor.chatai.databinding.LayoutGuideMultilineInputBoxBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.utils.MyTextWatcher

class GuideMultilineView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated on first access and attached to this view, so the first call to setData or
     * updateHint creates the child views.
     */
    private val binding: LayoutGuideMultilineInputBoxBinding by lazy {
        LayoutGuideMultilineInputBoxBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    var statusActions: (() -> Unit)? = null
    var actions: ((EditText) -> Unit)? = null

    private var item: ParamsListItem? = null

    /**
     * Blank text shows the item's intro as the hint and hides all three controls. Non-blank text
     * clears the hint and picks controls by how many lines the EditText currently shows.
     */
    private fun updateHint(s: String?) {
        if (s.isNullOrBlank()) {
            binding.contentTv.hint = item?.intro
            binding.clearSmallIcon.gone()
            binding.openIcon.gone()
            binding.clearText.gone()
        } else {
            binding.contentTv.hint = ""
            // For example, 3 lines shows only the small clear icon, while 6 lines shows the expand
            // icon and the clear text instead.
            if (binding.contentTv.lineCount <= 5) {
                binding.clearSmallIcon.visible()
                binding.openIcon.gone()
                binding.clearText.gone()
            } else {
                binding.clearSmallIcon.gone()
                binding.openIcon.visible()
                binding.clearText.visible()
            }
        }
    }

    private var isEditable: Boolean = false
    private var isClickSubmitBtn: Boolean = false
    fun setData(newItem: ParamsListItem, isEditable: Boolean, isClickSubmitBtn: Boolean) {
        item = newItem
        this.isEditable = isEditable
        this.isClickSubmitBtn = isClickSubmitBtn
        binding.nameText.text = newItem.name
        if (newItem.required) {
            binding.requiredText.visible()
        } else {
            binding.requiredText.gone()
        }
        // Selected state marks a required field that is still blank after the user has pressed
        // submit; otherwise it is always cleared.
        if (isClickSubmitBtn && newItem.required) {
            binding.contentLayout.isSelected =
                binding.contentTv.text.isNullOrBlank()
        } else {
            binding.contentLayout.isSelected = false
        }

        // Removes the watcher left by an earlier setData call, so only the watcher for the current
        // item stays attached.
        val oldWatcher = binding.contentTv.tag
        if (oldWatcher is MyTextWatcher) {
            binding.contentTv.removeTextChangedListener(oldWatcher)
        }
        val textWatcher = MyTextWatcher { s ->
            updateHint(s)
            newItem.content = s
            if (isClickSubmitBtn && newItem.required) {
                binding.contentLayout.isSelected =
                    binding.contentTv.text.isNullOrBlank()
            } else {
                binding.contentLayout.isSelected = false
            }
            statusActions?.invoke()
        }
        // Stored in the tag before it is registered, so the next setData call can find and remove
        // it.
        binding.contentTv.tag = textWatcher
        binding.contentTv.addTextChangedListener(textWatcher)
        binding.contentTv.hint = newItem.intro
        // A null content leaves the cursor at position 0; otherwise the cursor moves to the end of
        // the restored text.
        binding.contentTv.setText(newItem.content)
        binding.contentTv.setSelection(newItem.content?.length ?: 0)

        binding.contentTv.setOnClickListener {
            binding.contentTv.setTextIsSelectable(true)
        }

        // Clearing by setText is a text change, so it reaches the watcher registered above like
        // typed input does.
        binding.clearText.setOnClickListener {
            binding.contentTv.setText("")
        }
        binding.clearSmallIcon.setOnClickListener {
            binding.contentTv.setText("")
        }

        // Hands the EditText itself to the owner's callback, which can then read or change its
        // text directly.
        binding.openIcon.setOnClickListener {
            actions?.invoke(binding.contentTv)
        }
    }
}
