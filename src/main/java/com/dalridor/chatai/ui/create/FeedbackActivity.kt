/*
 * Collects free-text feedback about an ExitCreatePptEvent that arrives in the starting intent, and
 * sends it to the server. startActivity stores the event under "event", and initView reads it back
 * and keeps its title, content, type and level for the submit click. The submit button is enabled
 * only while the text is non-blank. On a successful reply the screen reports an analytics event,
 * shows a toast and closes.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityFeedbackBinding
import com.dalridor.chatai.event.ExitCreatePptEvent
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.KeyboardUtils

class FeedbackActivity :
    BaseActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    override fun useEventBus(): Boolean = true


    companion object {
        /**
         * Use this to open the screen, because initView casts the "event" extra with no null check
         * and fails if it is missing.
         */
        fun startActivity(context: Context, event: ExitCreatePptEvent) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("event", event)
            context.startActivity(intent)
        }
    }


    private fun onCloseClick(view: View) {
        finish()
    }

    override fun initData() {

    }

    override fun initView() {
        // The key must match the one startActivity writes, or the cast fails with a null.
        val event = intent.getSerializableExtra("event") as ExitCreatePptEvent
        val title = event.title
        val content = event.content
        val type = event.type
        val level = event.level

        AnalyticsTracker.reportEvent("feedback_im")


        binding.backIv.setOnClickListener {
            onCloseClick(it)
        }
        // The button starts disabled, so nothing can be sent until afterTextChanged sees non-blank
        // text.
        binding.submitView.isSelected = false
        binding.submitView.isEnabled = false
        binding.editTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {

                    // Whitespace-only input such as "   " keeps the button disabled, while "ok"
                    // enables it.
                    if (!s.isBlank()) {
                        binding.submitView.isSelected = true
                        binding.submitView.isEnabled = true
                    } else {
                        binding.submitView.isSelected = false
                        binding.submitView.isEnabled = false
                    }
                } ?: kotlin.run {
                    binding.submitView.isSelected = false
                    binding.submitView.isEnabled = false
                }
            }

        })

        binding.submitView.setOnMultiClickListener {
            // The text is read when the button is clicked, not when it was typed, so later edits
            // are included.
            val feedback = binding.editTv.text.toString()
            submit(title, content, type, level, feedback)
        }


        // Shows the keyboard on editTv 200 ms after the views are set up.
        postDelayed({
            showKeyboard()
        }, 200)
    }

    private fun showKeyboard(){
        KeyboardUtils.showSoftKeybord(this, binding.editTv)

    }


    private fun submit(
        title: String?,
        content: String?,
        type: String?,
        level: String?,
        feedback: String,
    ) {
        scopeNetLife {
            val result = Api.addPPTFeedback(
                title, content, type, level, feedback
            ).await()

            // If the request does not succeed, nothing is shown and the screen stays open with the
            // typed text kept.
            if (result.isSuccess) {

                AnalyticsTracker.reportEvent("feedback_ck")

                ToastUtils.showCenterImageToast("感觉你提交的建议")


                finish()

            }
        }
    }

}
