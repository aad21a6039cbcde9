/*
 * Shows a login or account-binding screen, records an analytics event when its views are set up,
 * and routes each button to a handler. WeChat login goes through LoginOrBindHelper, whose success
 * callback shows a toast, posts LoginEvent and finishes. Token login goes through VerifyHelper,
 * whose result of 1 does the same without a toast. Closing or skipping posts LoginBackEvent and
 * then calls login(). That call finishes at once if a user exists, or else runs UserCenter.login
 * and finishes on success. The status and intoGuide values are read from intent extras that
 * startActivity writes.
 */
package com.dalridor.chatai.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.databinding.ActivityLoginBinding
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.ui.LoginOrBindHelper
import com.dalridor.chatai.ui.LoginStatus
import com.dalridor.chatai.ui.VerifyHelper
import com.dalridor.chatai.ui.dialog.LoginConfirmDialog
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.web.WebBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import app.event.LoginBackEvent
import app.event.LoginEvent

class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    /**
     * The extra must be present and a LoginStatus: if it is missing, the null is cast to a
     * non-null type and throws when status is first read.
     */
    private val status by lazy {
        intent.getSerializableExtra("status") as LoginStatus
    }

    private val loginHelper by lazy {
        // Only a true result does anything; a false result leaves the screen open with no message.
        // The toast text depends on whether the status is TypeBind.
        LoginOrBindHelper { result ->
            if (result) {
                if (status is LoginStatus.TypeBind) {
                    showNormalToast("绑定成功")
                } else {
                    showNormalToast("登录成功")
                }
                EventBus.getDefault().post(LoginEvent())
                finish()
            }
        }
    }

    private val intoGuide by lazy {
        // Defaults to false when the extra is absent, so back works normally and the analytics
        // payload reports false.
        intent.getBooleanExtra("intoGuide", false)
    }

    private val mHelper by lazy {
        VerifyHelper(this)
    }

    companion object {
        fun startActivity(
            context: Context,
            intoGuide: Boolean = false,
            status: LoginStatus = LoginStatus.TypeLogin
        ) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("status", status)
            intent.putExtra("intoGuide", intoGuide)
            context.startActivity(intent)
        }
    }

    override fun initData() {}

    override fun initView() {
        // The impression event carries whether this is the guide flow together with the stored
        // ab_strategy value.
        val obj = JSONObject()
        obj.put("log_flow", intoGuide)
        obj.put("ab_strategy", PrefsStore.ab_strategy)
        AnalyticsTracker.reportEvent("log_im", obj)
        binding.run {
            backIv.setOnClickListener(::onCloseClick)
            lookTv.setOnClickListener(::onSkipClick)
            wechatView.setOnClickListener(::onWxLoginClick)
            phoneLogin.setOnClickListener(::onTokenLoginClick)

            expandGroupView.setMinHeight(0)
            otherLayout.setOnClickListener(::onAgreementToggleClick)
            privacyLayout.setOnClickListener(::onCheckboxClick)
            userTv.setOnClickListener(::onUserAgreementClick)
            privacyTv.setOnClickListener(::onPrivacyClick)

            // A result of 1 means the one-tap login succeeded
            mHelper.setResult {
                if (it == 1) {
                    EventBus.getDefault().post(LoginEvent())
                    finish()
                }
            }

        }
    }

    // Back is blocked while the login is part of the guide flow
    override fun onBackPressed() {
        if (intoGuide) {
            return
        }
        super.onBackPressed()
    }

    private fun onPrivacyClick(it: View) {
        WebBuilder
            .newBuilder()
            .setFixTitle(false)
            .setTitle("隐私协议")
            .setUrl(AppConfig.USER_PRIVACY)
            .show(this@LoginActivity)
    }

    private fun login() {
        if (UserCenter.user != null) {
            finish()
            return
        }
        // The UserCenter.login request runs in a network scope bound to this activity. The screen
        // stays open unless onSuccess fires.
        scopeNetLife {
            UserCenter.login(
                onSuccess = {
                    finish()
                }
            )
        }
    }

    private fun onCloseClick(it: View) {
        AnalyticsTracker.reportEvent("log_close_ck", "log_close", "普通登录")
        EventBus.getDefault().post(LoginBackEvent())
        // Closing does not simply dismiss the screen; like skipping, it goes through login(), so
        // the screen stays open if no user exists and that login fails.
        login()
    }

    private fun onSkipClick(it: View) {
        EventBus.getDefault().post(LoginBackEvent())
        login()
    }

    private fun onWxLoginClick(it: View) {
        // checkIv is the checkbox toggled by privacyLayout. When it is unticked, the dialog's
        // action ticks it before starting the same WeChat login as the ticked path.
        if (!binding.checkIv.isSelected) {
            val dialog = LoginConfirmDialog(this)
            dialog.actions = {
                binding.checkIv.isSelected = true
                loginHelper.loginWxChat(status, this)
            }
            dialog.show()
        } else {
            loginHelper.loginWxChat(status, this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        // Any LoginEvent delivered to this handler runs login(), which finishes at once when
        // UserCenter already holds a user.
        login()
    }

    private fun onTokenLoginClick(it: View) {
        mHelper.getLoginToken(5000, status)
    }

    private fun onAgreementToggleClick(it: View) {
        binding.run {
            // The arrow rotation follows toggle()'s return value: 0 degrees when it returns true,
            // 180 when it returns false.
            if (expandGroupView.toggle()) {
                arrowView.rotation = 0f
            } else {
                arrowView.rotation = 180f
            }
        }
    }

    private fun onCheckboxClick(it: View) {
        binding.checkIv.isSelected = !binding.checkIv.isSelected
    }


    private fun onUserAgreementClick(it: View) {
        WebBuilder
            .newBuilder()
            .setFixTitle(false)
            .setTitle("用户协议")
            .setUrl(AppConfig.USER_AGREEMENT)
            .show(this)
    }

}
