/*
 * Collects a block of text and hands it to actions when the create button is pressed. Blank input
 * is rejected, and so is input longer than the user's content_max, which falls back to 5000 when
 * the user or the limit is missing. The limit appears in the subtitle and in the overflow toast as
 * Chinese numerals built by numberToChinese. A TextWatcher keeps the clear button and the create
 * button's shadow and selected state in step with whether the field is empty. changeHeight moves
 * the body above the soft keyboard.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogCreateTextBinding
import com.dalridor.chatai.extension.UiUtils.getScreenSize
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.user.UserCenter

class CreateTextDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_50) {

    var content: String? = null
    var actions: ((content: String) -> Unit)? = null

    private val binding by lazy { DialogCreateTextBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Reading binding here forces the lazy inflation during construction, so changeHeight can be
     * called before onCreate.
     */
    private val layoutParams = binding.bodyLayout.layoutParams as FrameLayout.LayoutParams

    // Converts a number into Chinese numerals
    private fun numberToChinese(number: Int): String {
        if (number == 0) {
            return "零"
        }

        val digits = arrayListOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val units = arrayListOf("", "十", "百", "千", "万", "十", "百", "千")

        val sb = StringBuilder()
        var num = number
        var unitIndex = 0

        // Walks the digits from least significant, prepending the unit and then the digit. A zero
        // adds one 零 only when a nonzero digit already follows it and no 零 was just added, so 1005
        // gives 一千零五 and 5000 gives 五千. The units list covers eight digit positions, and a
        // negative input returns an empty string.
        while (num > 0) {
            val digit = num % 10
            if (digit > 0) {
                sb.insert(0, units[unitIndex])
                sb.insert(0, digits[digit])
            } else if (sb.isNotEmpty() && !sb.toString().startsWith("零")) {
                sb.insert(0, "零")
            }
            num /= 10
            unitIndex++
        }

        return sb.toString()
    }

    /**
     * With -1 the margin resets to zero. Otherwise it is the second getScreenSize() value minus
     * height, for example 2000 - 1200 = 800 pixels.
     */
    fun changeHeight(height: Int) {
        if (height == -1) {
            layoutParams.bottomMargin = 0
        } else {
            layoutParams.bottomMargin = getScreenSize()[1] - height
        }
        binding.bodyLayout.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val contentMax = UserCenter.instance.getUser()?.ppt_limit?.content_max ?: 5000
        binding.subTitleTv.text = "支持输入/粘贴 ${numberToChinese(contentMax)}字以内的字符"
        binding.contentBigEt.requestFocus()
        binding.clearTv.setOnClickListener {
            binding.contentBigEt.setText("")
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.createView.setOnClickListener {
            val content = binding.contentBigEt.text.toString()
            if (content.isBlank()) {
                return@setOnClickListener
            }
            if (content.length > contentMax) {
                showNormalToast("字数已超出规定${numberToChinese(contentMax)}字")
                return@setOnClickListener
            }
            // The dialog stays open after a valid submit, so the caller decides when to dismiss
            // it.
            actions?.invoke(content)
        }
        binding.contentBigEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null editable counts as non-empty here, and whitespace-only text enables the
                // button even though the click handler ignores blank text.
                if (s != null && s.isEmpty()) {
                    binding.clearTv.gone()
                    binding.createView.setShadowColor(0)
                } else {
                    binding.clearTv.visible()
                    binding.createView.setShadowColor(Color.parseColor("#2F71EC"))
                }
                binding.createView.isSelected = !(s != null && s.isEmpty())
            }
        })
    }
}
