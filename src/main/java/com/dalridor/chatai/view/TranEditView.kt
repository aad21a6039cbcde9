/*
 * Shows one transcribed speech segment as an editable row: a speaker label, the segment duration,
 * a row number, an optional speaker name field and the segment text. setData binds a VoiceSaveBean
 * item and wires focus listeners and text watchers that write edits back into mBean, and the name
 * watcher also reports renames through changeName. Both watchers read a shared hasFocus flag, so
 * only typing in a focused field is written back, not the text set during binding. The host sets
 * the callbacks and then calls setData, and each watcher is kept in its field's tag so that a
 * rebind removes the previous one.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.dalridor.chatai.bean.VoiceSaveBean
import com.dalridor.chatai.databinding.LayoutTranEditBinding
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.create.other_function.TimeUtils
import com.dalridor.chatai.utils.MyTextWatcher

class TranEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attach set to true, so the layout becomes this FrameLayout's child.
     */
    private val binding: LayoutTranEditBinding by lazy {
        LayoutTranEditBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Points at the bean from the latest setData call, and the watchers write name and content
     * edits into it.
     */
    var mBean: VoiceSaveBean.Item.Bean? = null
    private var position = 0

    /**
     * Receives the row position, the speaker id (0 when the bean has no speaker) and the new name.
     */
    var changeName: ((position: Int, speakerId: Int, name: String) -> Unit)? = null
    var clickEdit: ((EditText) -> Unit)? = null
    /**
     * Fires only when the name field loses focus.
     */
    var focusAction: (() -> Unit)? = null

    init {
        // inflate the layout right away
        binding
    }

    /**
     * canEdit decides whether the fields are focusable and whether the edit icon may show, showAll
     * toggles the title row, and a highlightPosition equal to position highlights the whole text.
     */
    fun setData(
        bean: VoiceSaveBean.Item.Bean,
        showAll: Boolean,
        canEdit: Boolean,
        position: Int,
        highlightPosition: Int,
    ) {
        this.mBean = bean
        this.position = position
        bean?.apply {
            // Missing times count as 0, so a start of 1000 and an end of 4500 give 3500 ms.
            val duration = (end_time ?: 0L) - (start_time ?: 0L)
            binding.timeTv.text = TimeUtils.formatMillisToTime(duration).toString()
            binding.nameTv.text = "发言人-${speaker?.id}"

            // Local to this bind and shared by both focus listeners and both watchers, it starts
            // false, so the setText calls further down pass through the watchers without writing
            // to the bean.
            var hasFocus = false
            var editContent: String
            binding.nameEt.setOnFocusChangeListener(null)
            binding.nameEt.setOnFocusChangeListener { v, hasFocuss ->
                hasFocus = hasFocuss
                if (!hasFocuss) {
                    focusAction?.invoke()
                }
            }
            binding.contentTv.setOnFocusChangeListener(null)
            binding.contentTv.setOnFocusChangeListener { v, hasFocuss ->
                hasFocus = hasFocuss
            }

            if (canEdit) {
                // Inside apply this is the bean's own changeName string, not the callback
                // property; a saved rename or an existing speaker name shows the name field, and
                // otherwise only the edit icon shows.
                if (changeName.isNullOrBlank()) {
                    if (speaker?.text.isNullOrBlank()) {
                        visible(binding.editIv)
                        gone(binding.nameEtLayout)
                    } else {
                        gone(binding.editIv)
                        visible(binding.nameEtLayout)
                    }
                } else {
                    gone(binding.editIv)
                    visible(binding.nameEtLayout)
                }

                // A content edit saved earlier takes priority over the original text.
                if (!changeContent.isNullOrBlank()) {
                    editContent = changeContent ?: ""
                } else {
                    editContent = text ?: ""
                }

                binding.nameEt.isFocusable = true
                binding.nameEt.isFocusableInTouchMode = true
                binding.contentTv.isFocusable = true
                binding.contentTv.isFocusableInTouchMode = true
            } else {
                gone(binding.editIv)
                binding.nameEt.isFocusable = false
                binding.nameEt.isFocusableInTouchMode = false
                binding.nameEt.clearFocus()
                binding.contentTv.isFocusable = false
                binding.contentTv.isFocusableInTouchMode = false
                binding.contentTv.clearFocus()
                binding.getRoot().setFocusableInTouchMode(true)

                // Read-only rows show the name field only when the speaker has a name.
                if (!speaker?.text.isNullOrBlank()) {
                    visible(binding.nameEtLayout)
                } else {
                    gone(binding.nameEtLayout)
                }
                editContent = text ?: ""
            }

            if (!showAll) {
                gone(binding.titleLayout)
            } else {
                visible(binding.titleLayout)
            }

            // A saved rename wins over the speaker's name, and the watcher compares against this
            // value, so retyping the same name reports nothing.
            val editName = changeName ?: speaker?.text
            // Removes the watcher stored on the previous bind, which captured an older position
            // and hasFocus, so it stops firing on this row.
            val oldTextWatcher = binding.nameEt.tag
            if (oldTextWatcher != null && oldTextWatcher is MyTextWatcher) {
                binding.nameEt.removeTextChangedListener(oldTextWatcher)
            }
            val textWatcher = MyTextWatcher {
                if (hasFocus) {
                    if (editName != it) {
                        mBean?.changeName = it
                        this@TranEditView.changeName?.invoke(position, mBean?.speaker?.id ?: 0, it)
                    }
                }
            }
            binding.nameEt.tag = textWatcher
            binding.nameEt.addTextChangedListener(textWatcher)
            // The watcher is added before this call, so setText fires it, but hasFocus is still
            // false at this point.
            binding.nameEt.setText(editName)
            binding.nameEt.setSelection(editName?.length ?: 0)


            val oldContentWatcher = binding.contentTv.tag
            if (oldContentWatcher != null && oldContentWatcher is MyTextWatcher) {
                binding.contentTv.removeTextChangedListener(oldContentWatcher)
            }

            val contentWatcher = MyTextWatcher {
                if (hasFocus) {
                    // Content edits only update the bean and invoke no callback.
                    if (editContent != it) {
                        mBean?.changeContent = it
                    }

                }
            }
            binding.contentTv.tag = contentWatcher

            binding.contentTv.addTextChangedListener(contentWatcher)

            binding.contentTv.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && binding.contentTv.text.length <= 1) {
                    ToastUtils.showNormalToast("对话内容，不能为空")
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            if (highlightPosition == position) {
                val spannableString = SpannableStringBuilder(editContent)
                val backgroundColorSpan =
                    BackgroundColorSpan(Color.parseColor("#802F71EC"))
                spannableString.setSpan(
                    backgroundColorSpan,
                    0,
                    editContent.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.contentTv.text = spannableString
            } else {
                binding.contentTv.setText(editContent)
            }

            // The badge colour cycles through three values by row; position 4 gives 4 % 3 = 1, the
            // second colour, and the badge shows 5.
            val indexColorType = position % 3
            if (indexColorType == 0) {
                binding.numberLayout.setLayoutBackground(Color.parseColor("#FFDAE9FD"))
            } else if (indexColorType == 1) {
                binding.numberLayout.setLayoutBackground(Color.parseColor("#FFFFDBDB"))
            } else {
                binding.numberLayout.setLayoutBackground(Color.parseColor("#FFCCF3C1"))
            }
            binding.numberTv.text = (position + 1).toString()

            // Tapping the icon swaps it for the name field, focuses that field and passes it to
            // clickEdit.
            binding.editIv.setOnClickListener {
                gone(binding.editIv)
                visible(binding.nameEtLayout)
                binding.nameEt.requestFocus()
                clickEdit?.invoke(binding.nameEt)
            }

        }
    }
}
