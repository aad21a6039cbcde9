/*
 * Shows one editable parameter field bound to a ParamsListItem: setData fills in the name,
 * required marker, hint and current content, and adds a text watcher that writes each edit back
 * into item.content. The watcher also shows or hides the clear button. Once the form is submitted,
 * it selects the container of a required field left blank. statusActions runs after every edit so
 * the owner can re-check the form. The layout is inflated lazily on first binding access, so the
 * view stays empty until setData is called.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalridor.chatai.bean.ParamsListItem
import com.dalridor.chatai.databinding.LayoutNumberBoxBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.invisible
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.utils.MyTextWatcher

class CreateNumberView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    private val binding: LayoutNumberBoxBinding by lazy {
        LayoutNumberBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var statusActions: (() -> Unit)? = null

    private var item: ParamsListItem? = null
    private var isEditable = false
    private var isSubmitted = false
    private var watcher: MyTextWatcher? = null
    /**
     * Can be called again on the same view: the previous watcher is removed first, so edits stop
     * writing into the earlier item.
     */
    fun setData(item: ParamsListItem, isEditable: Boolean, isSubmitted: Boolean) {
        this.item = item
        this.isEditable = isEditable
        this.isSubmitted = isSubmitted
        this.watcher?.let { binding.contentEt.removeTextChangedListener(it) }
        val watcher = MyTextWatcher { s ->
            if (s.isBlank()) {
                invisible(binding.clearIv)
            } else {
                visible(binding.clearIv)
            }
            if (isSubmitted && item.required) {
                binding.contentLayout.isSelected = (binding.contentEt.text.isNullOrBlank())
            } else {
                binding.contentLayout.isSelected = false
            }
            item.content = s
            statusActions?.invoke()
        }
        binding.contentEt.addTextChangedListener(watcher)
        this.watcher = watcher

        binding.nameTv.text = item.name
        if (item.required) {
            visible(binding.requiredTv)
        } else {
            gone(binding.requiredTv)
        }
        if (isSubmitted && item.required) {
            binding.contentLayout.isSelected = binding.contentEt.text.isNullOrBlank()
        } else {
            binding.contentLayout.isSelected = false
        }
        binding.contentEt.hint = item.intro
        // The watcher is already attached, so this setText runs it once: item.content is written
        // back from the field, and statusActions fires during binding.
        binding.contentEt.setText(item.content)
        binding.contentEt.setSelection(item.content?.length ?: 0)
        // Clearing goes through setText, so the watcher hides this button and stores the empty
        // content.
        binding.clearIv.setOnClickListener {
            binding.contentEt.setText("")
        }
    }
}
