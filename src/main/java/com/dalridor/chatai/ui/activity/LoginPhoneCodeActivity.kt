/*
 * Runs the screen where a user types the four-digit SMS code for a phone number and submits it to
 * log in or bind. initView reads the "phone" and "type" extras set by startActivity, masks the
 * number, wires the clicks and starts a 60-second resend countdown. A TextWatcher on the single
 * codeEt mirrors each typed character into four display boxes, enables okView only at exactly four
 * characters, and repaints the box indicator. sendCode, startCountdown and onDestroy share
 * countDownTimer. A true result from mHelper posts LoginEvent and closes the screen.
 */
package com.dalridor.chatai.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.drake.net.utils.scopeNet
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityLoginPhoneCodeBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.LoginOrBindHelper
import com.dalridor.chatai.ui.LoginStatus
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.KeyboardUtils
import com.dalridor.chatai.view.KeyboardHeightProvider

import app.event.LoginEvent

import org.greenrobot.eventbus.EventBus

class LoginPhoneCodeActivity : BaseActivity<ActivityLoginPhoneCodeBinding>(ActivityLoginPhoneCodeBinding::inflate) {

    /**
     * Holds the running resend timer so a restart or onDestroy can cancel it; it is null when no
     * timer exists.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * initView reads these keys back, casting "type" from getSerializableExtra, so the key
         * names must stay in step; loginType defaults to TypeLogin.
         */
        fun startActivity(context: Context, phone: String, loginType: LoginStatus = LoginStatus.TypeLogin) {
            val intent = Intent(context, LoginPhoneCodeActivity::class.java).apply {
                putExtra("phone", phone)
                putExtra("type", loginType)
            }
            context.startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean  = true

    /**
     * Lazy, so the helper is built on the first smsLogin call; a false result leaves the screen
     * open for another try.
     */
    private val mHelper by lazy { LoginOrBindHelper {
        if (it) {
            EventBus.getDefault().post(LoginEvent())
            finish()
        }
    } }

    override fun initData() {

    }

    /**
     * List order is digit order: index 0 shows the first typed character.
     */
    private val viewList by lazy { arrayListOf(
        binding.codeTv1,
        binding.codeTv2,
        binding.codeTv3,
        binding.codeTv4
    ) }



    override fun initView() {
        val phone = intent.getStringExtra("phone") ?: ""
        // The cast throws if "type" is absent; startActivity always puts it.
        val loginType = intent.getSerializableExtra("type") as LoginStatus
        // Expects at least seven characters; for example "13812345678" has "1234" replaced, giving
        // "138****5678".
        val phoneStr = phone.replace(phone.substring(3,7),"****")
        binding.phoneTv.text = "已发送4位验证码至 $phoneStr"
        binding.backIv.setOnClickListener {
            onCloseClick(it)
        }
        // Stays disabled until the watcher sees four characters.
        binding.okView.isEnabled = false
        // Each digit box and the container focus the same codeEt, putting the cursor at the end,
        // so the boxes behave like one input.
        UiUtils.setOnClickListener(arrayOf(binding.codeLayout, binding.codeTv1, binding.codeTv2, binding.codeTv3, binding.codeTv4)) {
            binding.codeEt.setSelection(binding.codeEt.length())
            KeyboardUtils.showSoftKeybord(this@LoginPhoneCodeActivity, binding.codeEt)
        }
        setOnMultiClickListener(binding.okView) {
            // The confirm action submits only a complete four-character code.
            if (binding.codeEt.text?.length == 4) {
                mHelper.smsLogin(phone, binding.codeEt.text.toString(), loginType)
            }
        }

        // Allowed only when the countdown has finished, since onTick keeps retrieveTv disabled.
        setOnMultiClickListener(binding.retrieveTv) {
            if (phone.isNotBlank())
                sendCode(phone)
        }

        // Blocks resend for the first 60 seconds as soon as the screen opens.
        startCountdown()

        KeyboardHeightProvider.assistActivity(this)

        // 延迟聚焦验证码输入框
        binding.codeEt.postDelayed({
            // Outlines box 0 as the current position before anything is typed.
            focusCodeInput()
        }, 200)

        binding.codeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only exactly four characters enable and highlight okView; any other length
                // resets it.
                if (s?.length == 4) {
                    binding.okView.setShadowColor(Color.parseColor("#592F71EC"))
                    binding.okView.isEnabled = true
                    binding.okView.isSelected = true
                } else {
                    binding.okView.setShadowColor(Color.TRANSPARENT)
                    binding.okView.isEnabled = false
                    binding.okView.isSelected = false
                }
                fillCodeViews(s.toString())
                // Length is the step: two characters fill boxes 0 and 1 and outline box 2.
                updateStepIndicator(s?.length ?: 0)

            }
        })

    }

    /**
     * Blanks positions past the input length, so "12" shows "1", "2", "", "".
     */
    private fun fillCodeViews(inputCode: String) {
        val charArray = inputCode.toCharArray()
        viewList.forEachIndexed { index, textView ->
            textView.text = charArray.getOrNull(index)?.toString() ?: ""
        }
    }

    private fun onCloseClick(view: View) {
        hideSoftInput()
        finish()
        // Runs after finish because finish only schedules the close and does not stop this method.
        AnalyticsTracker.instance.reportEvent("log_close_ck", "log_close", "验证码")
    }

    private fun focusCodeInput() {
        updateStepIndicator(0)
        KeyboardUtils.showSoftKeybord(this, binding.codeEt)
    }

    /**
     * 发送验证码
     */
    fun sendCode(phone: String) {
        // If await throws, startCountdown is skipped and retrieveTv stays enabled for another try.
        scopeNet {
            val data = Api.instance.sendCode(phone).await()
            startCountdown()

        }
    }

    /**
     * 验证码倒计时
     */
    fun startCountdown() {
        // Cancels any earlier timer so two timers never write to retrieveTv at once.
        countDownTimer?.cancel()
        countDownTimer = null
        // Counts 60000 ms in 1000 ms ticks.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onFinish() {
                binding.retrieveTv.text =  "重新获取"
                binding.retrieveTv.setTextColor(Color.parseColor( "#0F0F0F"))
                binding.retrieveTv.isEnabled =  true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 42500 ms shows "42s".
                binding.retrieveTv.text = "${millisUntilFinished / 1000}s"
                binding.retrieveTv.setTextColor(Color.parseColor("#800F0F0F"))
                binding.retrieveTv.isEnabled =  false
            }

        }.apply {
            start()
        }
    }


    /**
     * 更新步骤进度指示器
     */
    private fun updateStepIndicator(currentStep: Int) {
        // Boxes with index below currentStep are filled and the box at currentStep is outlined; at
        // step 4 all are filled and none is outlined.
        val shadowViews = arrayOf(binding.codeView1, binding.codeView2, binding.codeView3, binding.codeView4)
        
        shadowViews.forEachIndexed { index, shadowView ->
            val isFilled = index <= currentStep - 1  // 已输入的字符
            val isCurrent = index == currentStep     // 当前正在输入的位置
            
            // 设置背景色
            if (isFilled) {
                // 已填充
                shadowView.setLayoutBackground(Color.parseColor("#FFFFFF"))
                shadowView.setShadowColor(Color.parseColor("#1F000000"))
            } else {
                // 未填充
                shadowView.setLayoutBackground(Color.parseColor("#99FFFFFF"))
                shadowView.setShadowColor(Color.parseColor("#00000000"))
            }
            
            // 当前位置显示边框
            if (isCurrent) {
                shadowView.setStrokeColor(getColor(R.color.btn_color))
                shadowView.setStrokeWidth(UiUtils.dp2pxFloat(2f))
            } else {
                // 其他位置无边框
                shadowView.setStrokeColor(Color.parseColor("#002F71EC"))
                shadowView.setStrokeWidth(UiUtils.dp2pxFloat(0f))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they no longer update retrieveTv after the screen is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Omitting super makes the back key do nothing, so backIv is the way out and the close event
     * is reported.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

}
