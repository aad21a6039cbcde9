/*
 * Account information screen. It shows the user's id and the bind state of phone and WeChat, with
 * entries to bind either one, switch account, or open account cancellation. initData subscribes to
 * UserCenter, so each user change re-renders the rows through updateUserInfo; a null user leaves
 * the views as they were. Phone binding goes through VerifyHelper with TypeBind, and WeChat
 * binding goes through LoginOrBindHelper. A result of 1 delivered to VerifyHelper's setResult
 * callback is broadcast as a LoginEvent on EventBus. loginStatus holds the last chosen mode and is
 * passed to whichever helper or screen opens next.
 */
package com.dalridor.chatai.ui.mine

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.event.LoginEvent
import coil.load
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityInformationBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.LoginOrBindHelper
import com.dalridor.chatai.ui.LoginStatus
import com.dalridor.chatai.ui.VerifyHelper
import com.dalridor.chatai.ui.activity.LoginActivity
import com.dalridor.chatai.user.User
import com.dalridor.chatai.user.UserCenter
import org.greenrobot.eventbus.EventBus

class InformationActivity : BaseActivity<ActivityInformationBinding>(ActivityInformationBinding::inflate) {

    /**
     * 登陆方式
     */
    private var loginStatus: LoginStatus = LoginStatus.TypeLogin

    /** 登录与绑定帮助类 */
    private val mLoginHelper: LoginOrBindHelper by lazy {
        // Created only on the first WeChat click. The callback passed in is empty, so this screen
        // runs no code of its own when it fires.
        LoginOrBindHelper {
        }
    }

    /** 本机一键登陆帮助类 */
    private val mHelper: VerifyHelper by lazy { VerifyHelper(this) }

    override fun initView() {
        binding.backIv.setOnClickListener {
            onBackClick(it)
        }
        binding.phoneView.setOnClickListener {
            onBindClick(it)
        }
        binding.logoutView.setOnClickListener {
            onDestroyClick(it)
        }
        binding.switchView.setOnClickListener {
            onLoginClick(it)
        }
        binding.wechatView.setOnClickListener {
            onWechatClick(it)
        }
        verifyHelper().setResult {
            // Only result 1 is handled; every other value is ignored.
            when (it) {
                1 -> {
                    EventBus.getDefault().post(LoginEvent())
                }
            }
        }
    }

    override fun initData() {
        UserCenter.observe(this) {
            updateUserInfo(it)
        }
    }

    private fun updateUserInfo(user: User?) {
        user?.let {
            binding.numberTv.text = "${user.id}"
            val name = user.phone_name
            // A null or blank phone_name means unbound. The row stays clickable and shows "立即绑定"
            // with the arrow visible. Otherwise the row is disabled, so tapping it does nothing,
            // and it shows the bound name in grey.
            if (name.isNullOrBlank()) {
                binding.phoneView.isEnabled = true
                binding.phoneTv.text = "立即绑定"
                binding.phoneTv.setTextColor(getColor(R.color.btn_color))
                binding.wechatIv.load(R.mipmap.information_intent_icon)
                binding.phoneIv.visible()
            } else {
                binding.phoneView.isEnabled = false
                binding.phoneTv.text = "已绑定(${user.phone_name})"
                binding.wechatIv.load(R.mipmap.me_intent_icon)
                binding.phoneIv.gone()
                binding.phoneTv.setTextColor(Color.parseColor("#800F0F0F"))
            }
            // The WeChat row follows the same pattern, driven by isBindWX instead of a name check.
            // The bound label shows wx_name.
            if (!user.isBindWX) {
                binding.wechatView.isEnabled = true
                binding.wechatTv.text = "立即绑定"
                binding.wechatTv.setTextColor(getColor(R.color.btn_color))
                binding.wechatIv.load(R.mipmap.information_intent_icon)
                binding.wechatIv.visible()
            } else {
                binding.wechatView.isEnabled = false
                binding.wechatIv.load(R.mipmap.me_intent_icon)
                binding.wechatTv.text = "已绑定(${user.wx_name})"
                binding.wechatTv.setTextColor(Color.parseColor("#800F0F0F"))
                binding.wechatIv.gone()
            }
        }

    }

    private fun verifyHelper(): VerifyHelper {
        return mHelper
    }

    private fun loginOrBindHelper(): LoginOrBindHelper {
        return mLoginHelper
    }

    /**
     * 后退
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 绑定
     */
    private fun onBindClick(view: View) {
        loginStatus = LoginStatus.TypeBind
        // Sets TypeBind first, so the helper receives the bind mode rather than the login default.
        verifyHelper().getLoginToken(5000,loginStatus)
    }

    /**
     * 注销
     */
    private fun onDestroyClick(view: View) {
        // Opens DestroyActivity. This screen stays in the back stack underneath it.
        startActivity(Intent(this@InformationActivity, DestroyActivity::class.java))

    }

    /**
     * 切换账号
     */
    private fun onLoginClick(view: View) {
        loginStatus = LoginStatus.TypeLogin
        // Resets the mode to TypeLogin before opening LoginActivity, so switching account is never
        // sent as a bind.
        LoginActivity.startActivity(
            this, false, loginStatus
        )
    }

    /**
     * 微信绑定
     */
    private fun onWechatClick(v: View) {
        // Always passes TypeBind, regardless of the current value of loginStatus.
        loginOrBindHelper().loginWxChat(LoginStatus.TypeBind,this)
    }
}
