/*
 * Runs the about screen: the back icon finishes the activity, and the version label shows a fixed
 * version string followed by the app channel. Taps on that label are counted toward a hidden
 * toast.
 */
package com.dalridor.chatai.ui.mine

import android.view.View
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityAboutBinding
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AppUtils

class AboutActivity :
    BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    private var clickCount = 0

    override fun initData() {

    }

    override fun initView() {
        binding.backIv.setOnClickListener(::closeActivity)
        binding.versionTv.setOnClickListener(::onVersionClick)
        binding.versionTv.text = "版本：v_1.3.0_" + AppUtils.getAppChannel(this)
    }

    // Every fifth tap on the version shows the channel and the user id
    private fun onVersionClick(view: View) {
        clickCount++
        if (clickCount == 5) {
            ToastUtils.showNormalToast("渠道号：" + AppUtils.getAppChannel(this) + "  用户id：" + UserCenter.instance.user?.id)
            // Resetting here lets the toast appear again on taps 10, 15 and so on, not just once.
            clickCount = 0
        }
    }

    private fun closeActivity(view: View){
        finish()
    }

}
