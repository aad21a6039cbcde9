/*
 * Account-cancellation screen. The user types a reason, and the submit button stays disabled until
 * the text is non-blank. A successful server call reports an analytics event, clears the local
 * user and several stored preferences, then logs in again as a device and restarts at
 * GuideActivity in a fresh task. The text watcher keeps the button's selected and enabled flags in
 * step, while the network call and the re-login each run in a coroutine scope tied to this
 * activity. A failed call only shows the server message, if there is one, and leaves all local
 * state untouched.
 */
package com.dalridor.chatai.ui.mine

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.event.EventMessage
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.databinding.ActivityDestroy1Binding
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.extension.ToastUtils.showCenterImageToast
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.activity.GuideActivity
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.KeyboardUtils
import org.greenrobot.eventbus.EventBus

class DestroyActivity1 : BaseActivity<ActivityDestroy1Binding>(ActivityDestroy1Binding::inflate) {
    override fun useEventBus(): Boolean = true

    override fun initView() {
        // The field is empty when the screen opens, and afterTextChanged only fires on later
        // edits, so the button must start disabled here.
        binding.submitView.isSelected = false
        binding.submitView.isEnabled = false
        binding.submitView.setOnMultiClickListener {
            // The reason is read when the click happens. Because of the watcher, it is never blank
            // at that point.
            cancelAccount(binding.editTv.text.toString())
        }
        binding.backIv.setOnClickListener {
            onBackClick(it)
        }
        binding.editTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace counts as blank, so input such as "  " keeps the button disabled.
                if (s.isNullOrBlank()) {
                    binding.submitView.isSelected = false
                    binding.submitView.isEnabled = false
                } else {
                    binding.submitView.isSelected = true
                    binding.submitView.isEnabled = true
                }
            }
        })
        // Waits 200 ms, so the keyboard request runs after initView has returned rather than
        // during setup.
        postDelayed({
            showKeyboard()
        }, 200L)
    }

    override fun initData() {
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftKeybord(this, binding.editTv)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun cancelAccount(reason: String) {
        scopeNetLife {
            // Suspends until the server replies. Only isSuccess decides which branch runs.
            val result = Api.destroyCount(reason).await()
            if (result.isSuccess) {
                AnalyticsTracker.reportEvent("account_logout")
                this@DestroyActivity1.hideSoftInput()
                // The event is posted before the user is cleared below, so subscribers run while
                // the old user is still set.
                EventBus.getDefault().post(EventMessage())
                showCenterImageToast("已注销并保存意见")
                UserCenter.setUser(null)
                // Resets the stored flags and timers to false, null or 0.
                PrefsStore.isFirstAnswer = false
                PrefsStore.isFirstGide = false
                PrefsStore.useRecently = null
                PrefsStore.chathidetime = 0
                PrefsStore.drawhidetime = 0
                PrefsStore.userhidetime = 0
                PrefsStore.hidetime = 0
                PrefsStore.showWealTime = 0
                // 注销成功后以设备身份重新登录
                login()
            } else {
                // On failure the user stays logged in. If msg is null, nothing is shown at all.
                result.msg?.let {
                    showNormalToast(it)
                }
            }
        }
    }

    /**
     * Navigates only when the login result carries data. CLEAR_TASK removes every existing
     * activity in the task, this one included. If data is null, the user stays on this screen with
     * no message.
     */
    fun login() {
        scopeLife {
            UserCenter.login("device") {
                if (it.data != null) {
                    startActivity(
                        Intent(
                            this@DestroyActivity1,
                            GuideActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                }
            }
        }
    }
}
