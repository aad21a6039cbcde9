/*
 * Shows an account-deletion warning with an agreement checkbox. The delete button opens
 * DestroyActivity1 only when the checkbox is selected; otherwise it shows a toast and shakes the
 * agreement row. The agreement sentence ends in a clickable span that opens the deletion agreement
 * as a web page. The screen registers with EventBus and closes itself whenever any EventMessage is
 * posted.
 */
package com.dalridor.chatai.ui.mine

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import app.event.EventMessage
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityDestroyBinding
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.startTransAnimation
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.web.WebBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DestroyActivity : BaseActivity<ActivityDestroyBinding>(ActivityDestroyBinding::inflate) {

    /**
     * Returning true registers this activity with EventBus, which the destroy subscriber needs in
     * order to receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Closes the screen for every EventMessage, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun destroy(event: EventMessage) {
        finish()
    }

    override fun initData() {
    }

    override fun initView() {
        binding.backIv.setOnClickListener {
            finish()
        }

        //勾选协议
        binding.privacyLayout.setOnClickListener {
            // The selected state of checkIv is the only record of consent, and tapping anywhere on
            // the row toggles it.
            binding.checkIv.isSelected = !binding.checkIv.isSelected
        }

        //注销按钮
        binding.destroyView.setOnClickListener {
            if (!binding.checkIv.isSelected) {
                showNormalToast("请勾选并阅读条款")
                //抖动动画
                binding.privacyLayout.startTransAnimation(fromYValue = -0.1f, toYValue = 0f) {
                    repeatMode = Animation.RESTART
                    duration = 150
                    repeatCount = 3
                }

            } else {
                startActivity(Intent(this, DestroyActivity1::class.java))
            }
        }

        //具体的说明
        binding.contentTv.text = "该操作会导致清空${getString(R.string.app_name)}相关平台\n（APP）所有数据信息，包括但不限于个人资\n料、对话数据、会员权益等…"

        val span = getString(R.string.app_name).let { "我已阅读并同意$it" }
        val spannable = SpannableStringBuilder(span)
        // The span covers only the appended title, so only the agreement name responds to taps.
        spannable.append("《注销协议》", AgreementSpan(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and onClick
        // would never run.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.text = spannable
    }

    /**
     * AgreementSpan is a nested class with no reference to the activity, so it takes its context
     * from the tapped view.
     */
    class AgreementSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            WebBuilder.newBuilder()
                .setFixTitle(false)
                .setTitle("注销协议").setUrl(AppConfig.USER_DESTROY_AGREEMENT)
                .show(widget.context)
        }

        /**
         * Draws the agreement title in an accent color, bold and without the default link
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#E16F56")
            ds.isFakeBoldText = true
            ds.isUnderlineText = false
        }

    }

}
