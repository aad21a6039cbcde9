/*
 * Shows a privacy screen whose one action, tapping imageView, opens SplashActivity and finishes
 * this screen so back does not return to it.
 */
package com.dalridor.chatai.ui.activity

import android.content.Intent
import android.view.View

import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityPrivacyBinding

class PrivacyActivity: BaseActivity<ActivityPrivacyBinding>(ActivityPrivacyBinding::inflate) {
    override fun initData() {

    }

    override fun initView() {
        binding.imageView.setOnClickListener {
            onAgreeClick(it)
        }
    }

    private fun onAgreeClick(view: View) {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }
}
