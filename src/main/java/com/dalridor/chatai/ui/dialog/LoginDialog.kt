/*
 * A login dialog offering WeChat login through LoginOrBindHelper and phone login through
 * VerifyHelper. It also has an expandable "other" section and an agreement checkbox whose selected
 * state records consent. WeChat login waits for that consent: if the box is unticked,
 * LoginConfirmDialog is shown, and its agree action ticks the box and starts the login. Either
 * successful path posts a LoginEvent on the default EventBus and dismisses. Both helpers are lazy
 * and are built on first use.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogLoginBinding
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.ui.LoginOrBindHelper
import com.dalridor.chatai.ui.LoginStatus
import com.dalridor.chatai.ui.VerifyHelper
import com.dalridor.chatai.web.WebBuilder
import app.event.LoginEvent
import org.greenrobot.eventbus.EventBus

class LoginDialog(context: Context) : BaseDialog(context) {

    private val mBinding: DialogLoginBinding by lazy {
        DialogLoginBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Only a true result toasts, broadcasts the login and closes the dialog. A failure leaves the
     * dialog open for another try.
     */
    private val loginHelper by lazy {
        LoginOrBindHelper { success ->
            if (success) {
                showNormalToast("登录成功")
                EventBus.getDefault().post(LoginEvent())
                dismiss()
            }
        }
    }
    private val mHelper by lazy {
        VerifyHelper(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.closeIv.setOnClickListener { onCloseClick(it) }
        mBinding.wechatView.setOnClickListener { onLoginClick(it) }
        mBinding.phoneLogin.setOnClickListener { onPhoneLoginClick(it) }
        mBinding.expandGroupView.setMinHeight(0)
        mBinding.otherLayout.setOnClickListener { onExpandClick(it) }
        mBinding.privacyLayout.setOnClickListener { onAgreementCheckClick(it) }
        mBinding.userTv.setOnClickListener { onUserAgreementClick(it) }
        mBinding.privacyTv.setOnClickListener { onPrivacyClick(it) }

        // Receives the phone-login result. Only type 1 broadcasts and closes, with no toast,
        // unlike the WeChat path. Any other value leaves the dialog open.
        mHelper.setResult { type ->
            if (type == 1) {
                EventBus.getDefault().post(LoginEvent())
                dismiss()
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onLoginClick(view: View) {
        // The checkbox's selected state is the user's consent to the agreements.
        if (mBinding.checkIv.isSelected.not()) {
            LoginConfirmDialog(context).apply {
                // Inside apply, `this` is the confirm dialog, so the qualified this@LoginDialog is
                // needed to reach this dialog's binding and context.
                actions = {
                    this@LoginDialog.mBinding.checkIv.isSelected = true
                    loginHelper.loginWxChat(LoginStatus.TypeLogin, this@LoginDialog.context)
                }
            }.show()
            return
        } else {
            // Requires ownerActivity to be set; the !! throws if it is null. The unticked path
            // passes context instead.
            loginHelper.loginWxChat(LoginStatus.TypeLogin, ownerActivity!!)
        }
    }

    private fun onPhoneLoginClick(view: View) {
        // The outcome comes back through the setResult callback registered in onCreate.
        mHelper.getLoginToken(5000, LoginStatus.TypeLogin)
    }

    private fun onExpandClick(view: View) {
        // The flag returned by toggle picks the arrow angle: true gives 0°, false gives 180°.
        val isExpand = mBinding.expandGroupView.toggle()
        if (isExpand) {
            mBinding.arrowView.rotation = 0f
        } else {
            mBinding.arrowView.rotation = 180f
        }
    }

    private fun onAgreementCheckClick(view: View) {
        mBinding.checkIv.isSelected = !mBinding.checkIv.isSelected
    }

    private fun onUserAgreementClick(view: View) {
        WebBuilder.newBuilder().setFixTitle(false).setTitle("用户协议")
            .setUrl(AppConfig.USER_AGREEMENT).show(context)
    }

    private fun onPrivacyClick(view: View) {
        WebBuilder.newBuilder().setFixTitle(false).setTitle("隐私协议")
            .setUrl(AppConfig.USER_PRIVACY).show(context)
    }

}
