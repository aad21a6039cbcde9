/*
 * Form field for one multiline text parameter that keeps a ParamsListItem's content in sync with
 * an EditText. Each call to setData binds an item, replaces the previous text watcher and fills in
 * the field. Each text change then writes back to the item, refreshes the required-field highlight
 * and OCR icon, and calls statusActions. Button visibility depends on the laid-out line count, so
 * it is applied in a post. Expanding the text and running OCR are left to the actions and
 * ocrAction callbacks.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.dalridor.chatai.bean.ParamsListItem
import com.dalridor.chatai.databinding.LayoutMultilineInputBox1Binding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.utils.MyTextWatcher

class CreateMultilineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The binding is created on first access and attached to this FrameLayout, which first happens
     * in setData.
     */
    private val mBindingLazy = lazy {
        LayoutMultilineInputBox1Binding.inflate(LayoutInflater.from(context), this, true)
    }
    private val mBinding by mBindingLazy

    /**
     * Kept so updateHint can restore the item's intro as the hint after the text is cleared.
     */
    private var item: ParamsListItem? = null
    private var isEditMode = false
    var actions: ((EditText) -> Unit)? = null

    var ocrAction : ((EditText) -> Unit)? = null
    var statusActions : (() ->Unit)? = null
    private var isClickSubmitBtn = false

    fun setData(item: ParamsListItem, isEditMode: Boolean, isClickSubmitBtn: Boolean) {
        this.item = item
        this.isEditMode = isEditMode
        this.isClickSubmitBtn = isClickSubmitBtn

        mBinding.nameText.text = item.name

        if (item.required) {
            mBinding.requiredText.visible()
        } else {
            mBinding.requiredText.gone()
        }

        // Only after the submit button has been pressed does a required field with blank text get
        // the selected, highlighted state.
        if(isClickSubmitBtn && item.required){
            mBinding.contentLayout.isSelected = mBinding.contentTv.text.isNullOrBlank()
        }else{
            mBinding.contentLayout.isSelected  = false
        }

        // The watcher is kept in the view's tag so a later setData removes it, and the old
        // watcher's item no longer receives edits.
        if (mBinding.contentTv.tag is MyTextWatcher) {
            mBinding.contentTv.removeTextChangedListener(mBinding.contentTv.tag as MyTextWatcher)
        }
        val watcher = MyTextWatcher { s ->
            updateHint(s)
            item.content = s
            if(isClickSubmitBtn && item.required){
                mBinding.contentLayout.isSelected = mBinding.contentTv.text.isNullOrBlank()
            }else{
                mBinding.contentLayout.isSelected  = false
            }

            // The OCR icon is shown only for OCR-capable items while the field is blank.
            if(item.can_ocr && s.isBlank()){
                mBinding.ocrIcon.visible()
            }else{
                mBinding.ocrIcon.gone()
            }
            statusActions?.invoke()
        }
        mBinding.contentTv.tag = watcher
        mBinding.contentTv.addTextChangedListener(watcher)

        mBinding.contentTv.hint = item.intro
        mBinding.contentTv.setText(item.content)
        // Places the cursor at the end of the restored text, or at 0 when the content is null.
        mBinding.contentTv.setSelection(item.content?.length ?: 0)

        mBinding.contentTv.setOnClickListener { onContentClick(it) }
        mBinding.clearText.setOnClickListener { clearText(it) }
        mBinding.clearSmallIcon.setOnClickListener { clearText(it) }
        mBinding.openIcon.setOnClickListener { onActionClick(it) }
        mBinding.ocrIcon.setOnClickListener { onOcrClick(it) }
    }

    private fun updateHint(s: String) {
        // Blank text hides all three buttons.
        if (s.isNullOrBlank()) {
            mBinding.contentTv.hint =   item?.intro
            mBinding.clearSmallIcon.gone()
            mBinding.openIcon.gone()
            mBinding.clearText.gone()
            mBinding.contentTv.requestLayout()
        } else {
            mBinding.contentTv.hint = ""
            // lineCount is only reliable after layout, so the button choice waits until the view
            // has been laid out.
            mBinding.contentTv.post {
                updateExpandButtons(this)
            }
        }
    }

    // Short text shows only the small clear icon; longer text shows the open and clear buttons.
    private fun updateExpandButtons(view: CreateMultilineView) {
        // Five lines shows the small clear icon, and six lines switches to the open and large
        // clear buttons.
        if (view.mBinding.contentTv.lineCount <= 5) {
            view.mBinding.clearSmallIcon.visible()
            view.mBinding.openIcon.gone()
            view.mBinding.clearText.gone()
        } else {
            view.mBinding.clearSmallIcon.gone()
            view.mBinding.openIcon.visible()
            view.mBinding.clearText.visible()
        }
    }

    private fun onContentClick(view: View) {
        mBinding.contentTv.setTextIsSelectable(true)
    }

    private fun clearText(view: View) {
        // Clearing goes through setText, so the item's content and the buttons are updated by the
        // watcher like any other edit.
        mBinding.contentTv.setText("")
    }

    private fun onActionClick(view: View) {
        // Gives the caller the EditText itself so it can read or change the text directly.
        actions?.invoke(mBinding.contentTv)
    }

    private fun onOcrClick(view: View) {
        ocrAction?.invoke(mBinding.contentTv)
    }
}
