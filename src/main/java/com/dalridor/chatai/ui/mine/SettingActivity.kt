/*
 * Shows the settings screen, where each row's click either opens another screen or opens a
 * WebBuilder page for the agreement or privacy URL from AppConfig. The activity finishes when any
 * EventMessage arrives on EventBus.
 */
package com.dalridor.chatai.ui.mine

import android.content.Intent
import android.view.View
import app.event.EventMessage
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivitySettingBinding
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.ui.activity.LoginActivity
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.web.WebBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {
    override fun initView() {
        binding.backIv.setOnClickListener(this::onBackClicked)
        binding.informationView.setOnClickListener(this::onProfileClicked)
        binding.agreementLayout.setOnClickListener(this::onUserAgreementClicked)
        binding.privacyLayout.setOnClickListener(this::onPrivacyClicked)
        binding.aboutLayout.setOnClickListener(this::onAboutClicked)
        // The version label is a hard-coded string, not read from package info.
        binding.visionTv.text = "v_1.3.0"
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onProfileClicked(view: View) {
        val user = UserCenter.getUser()
        // Only a non-null visitor user is sent to login; a null user or a non-visitor both open
        // InformationActivity.
        if(user != null && user.isVistor) {
            LoginActivity.startActivity(this)
        } else {
            val intent = Intent(this, InformationActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onUserAgreementClicked(view: View) {
        // setFixTitle(false) is passed the same way for both agreement and privacy pages.
        WebBuilder.newBuilder().setFixTitle(false).setTitle("用户协议").setUrl(AppConfig.USER_AGREEMENT).show(this)
    }

    private fun onPrivacyClicked(view: View) {
        WebBuilder.newBuilder().setFixTitle(false).setTitle("隐私政策").setUrl(AppConfig.USER_PRIVACY).show(this)
    }

    private fun onAboutClicked(view: View) {
        val intent = Intent(this, AboutActivity::class.java)
        startActivity(intent)
    }

    override fun initData() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Closes this screen on any EventMessage, whatever its payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun destroy(event: EventMessage) {
        finish()
    }
}
