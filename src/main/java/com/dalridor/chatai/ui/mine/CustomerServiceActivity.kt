/*
 * Collects a feedback text and a phone number, then sends both through Api.submitFeedback.
 * Text-change listeners on both fields re-run refreshSubmitState, and initView also calls it once,
 * so the submit button starts in the right state. The button stays disabled and half-transparent
 * until both fields hold non-blank text. On a successful response the screen shows a toast, hides
 * the keyboard and closes; on a failed response it stays open and shows nothing.
 */
package com.dalridor.chatai.ui.mine

import androidx.core.widget.addTextChangedListener
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityCustomerServiceBinding
import com.dalridor.chatai.extension.ToastUtils.showCenterImageToast
import com.dalridor.chatai.http.Api

class CustomerServiceActivity : BaseActivity<ActivityCustomerServiceBinding>(ActivityCustomerServiceBinding::inflate) {

    override fun initData() {
    }

    override fun initView() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.editTv.addTextChangedListener(afterTextChanged = {
            refreshSubmitState()
        })
        binding.phoneEt.addTextChangedListener(afterTextChanged = {
            refreshSubmitState()
        })

        binding.submitView.setOnClickListener {
            // Repeats the enabled check so a click can never submit while either field is blank.
            if (!binding.submitView.isEnabled) return@setOnClickListener
            submit(binding.editTv.text.toString(), binding.phoneEt.text.toString())
        }

        refreshSubmitState()
    }

    /**
     * 刷新按钮样式
     */
    private fun refreshSubmitState() {
        // Blank counts as empty, so a phone field holding only spaces keeps the button disabled.
        if (binding.editTv.text.isNullOrBlank() || binding.phoneEt.text.isNullOrBlank()) {
            binding.submitView.alpha = 0.5f
            binding.submitView.isEnabled = false
        } else {
            binding.submitView.alpha = 1.0f
            binding.submitView.isEnabled = true
        }
    }

    private fun submit(content: String, phone: String) {
        // The request runs in a scope bound to this activity's lifecycle, so it does not outlive
        // the screen.
        scopeNetLife {
            var response = Api.submitFeedback(content, phone).await()
            if (response.isSuccess) {
                showCenterImageToast("已提交并保存意见")
                hideSoftInput()
                finish()
            }
        }
    }

}
