/*
 * Runs the phone-number login screen: the user types a number, ticks the agreement box and asks
 * for an SMS code, and on success moves to LoginPhoneCodeActivity with the number and the
 * LoginStatus. The wechatBtn path goes through loginWxChat on the shared LoginOrBindHelper
 * instead. Both paths check checkIv's selected state first; if it is unticked, LoginConfirmDialog
 * ticks it and then continues. The screen closes when the helper reports back, or when any
 * LoginEvent arrives on EventBus.
 */
package com.dalridor.chatai.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drake.net.utils.scopeNet
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityLoginPhoneBinding
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.ui.LoginOrBindHelper
import com.dalridor.chatai.ui.LoginStatus
import com.dalridor.chatai.ui.dialog.LoginConfirmDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.web.WebBuilder
import app.event.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginPhoneActivity : BaseActivity<ActivityLoginPhoneBinding>(ActivityLoginPhoneBinding::inflate) {

    private var enterType = 0
    /**
     * Created on first use; its callback posts a LoginEvent only on success, but finishes the
     * screen either way.
     */
    private val loginHelper by lazy {
        LoginOrBindHelper {
            if (it) {
                EventBus.getDefault().post(LoginEvent())
            }
            finish()
        }
    }

    companion object {

        /**
         * Puts the LoginStatus under "type", which initView casts back without a null check, so
         * any other launcher must supply it too.
         */
        fun startActivity(context: Context, status: LoginStatus = LoginStatus.TypeLogin) {
            context.startActivity(Intent(context, LoginPhoneActivity::class.java).apply {
                putExtra("type", status)
            })
        }
    }

    override fun initView() {
        val status = intent.getSerializableExtra("type") as LoginStatus
        enterType = intent.getIntExtra("intoType", 0)
        binding.backIv.setOnClickListener(this::onCloseClick)
        binding.wechatBtn.setOnClickListener { onLoginClick(status, it) }
        // Starts disabled so no code request can be sent before the watcher below sees exactly 11
        // characters.
        binding.getView.isEnabled = false
        binding.phoneEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The get-code button is only enabled for 11-digit phone numbers
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 11) {
                    binding.getView.setShadowColor(Color.parseColor("#592F71EC"))
                    binding.getView.isEnabled = true
                    binding.getView.isSelected = true
                } else {
                    // A shadow colour of 0 clears the highlight set for a valid length.
                    binding.getView.setShadowColor(0)
                    binding.getView.isEnabled = false
                    binding.getView.isSelected = false
                }
            }
        })
        binding.privacyLayout.setOnClickListener(this::onAgreementCheckClick)
        binding.expandGroupView.setMinHeight(0)
        binding.otherLayout.setOnClickListener(this::onExpandClick)
        binding.userTv.setOnClickListener(this::onUserAgreementClick)
        binding.privacyTv.setOnClickListener(this::onPrivacyClick)
        binding.getView.setOnMultiClickListener {
            // Trimmed here, while the watcher counts the raw text length.
            val phone = binding.phoneEt.text.toString().trim()
            if (!binding.checkIv.isSelected) {
                LoginConfirmDialog(this).apply {
                    // Runs only if the user confirms, so the request goes out with the box already
                    // ticked.
                    actions = {
                        binding.checkIv.isSelected = true
                        sendCode(phone, status)
                    }
                }.show()
            } else sendCode(phone, status)
        }
    }

    private fun sendCode(phone: String, status: LoginStatus) {
        // The request runs in scopeNet's coroutine scope and awaits the result without blocking
        // the UI thread. A failed result leaves the user on this screen.
        scopeNet {
            val rst = Api.sendCode(phone).await()
            if (rst.isSuccess) {
                LoginPhoneCodeActivity.startActivity(this@LoginPhoneActivity, phone, status)
            }
        }
    }

    private fun onCloseClick(v: View) {
        // The analytics event is still reported after finish(), because finish() only schedules
        // the close.
        finish()
        AnalyticsTracker.reportEvent(
            "log_close_ck",
            "log_close",
            "手机号登录"
        )
    }

    private fun onLoginClick(status: LoginStatus, v: View) {
        if (!binding.checkIv.isSelected) {
            LoginConfirmDialog(this).apply {
                actions = {
                    binding.checkIv.isSelected = true
                    loginHelper.loginWxChat(status, this@LoginPhoneActivity)
                }
            }.show()
        } else loginHelper.loginWxChat(status, this)
    }

    private fun onAgreementCheckClick(v: View) {
        binding.checkIv.isSelected = !binding.checkIv.isSelected
    }

    private fun onExpandClick(v: View) {
        // toggle() returns the new state: true sets the arrow to 0 degrees, false turns it to 180.
        if (binding.expandGroupView.toggle()) {
            binding.arrowView.rotation = 0f
        } else {
            binding.arrowView.rotation = 180f
        }
    }

    private fun onUserAgreementClick(v: View) {
        WebBuilder.newBuilder()
            .setFixTitle(false)
            .setTitle("用户协议")
            .setUrl(AppConfig.USER_AGREEMENT)
            .show(this)
    }

    private fun onPrivacyClick(v: View) {
        WebBuilder.newBuilder()
            .setFixTitle(false)
            .setTitle("隐私协议")
            .setUrl(AppConfig.USER_PRIVACY)
            .show(this)
    }

    /**
     * Returning true opts this screen into EventBus delivery, which onLogin depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent){
        finish()
    }

    override fun initData() {
    }

    /**
     * Returning without calling super makes the back key do nothing, so backIv is the only way to
     * leave.
     */
    override fun onBackPressed() {
        return
    }
}
