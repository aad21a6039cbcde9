/*
 * Logs in by phone and SMS code after launch. After the terms and skipping the guide, WeChat with
 * the terms agreed fails for lack of the app, so the phone page is used. There, 10 digits keep the
 * get-code button disabled and 11 go on, and the code is read from the server started for the
 * class. A short code and then a wrong one both keep the code page. The right code opens
 * AnswerActivity and finishes both earlier login screens.
 */
package com.dalridor.chatai.start

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.mine.toasts
import com.dalridor.chatai.ui.activity.AnswerActivity
import com.dalridor.chatai.ui.activity.GuideActivity
import com.dalridor.chatai.ui.activity.LoginActivity
import com.dalridor.chatai.ui.activity.LoginPhoneActivity
import com.dalridor.chatai.ui.activity.LoginPhoneCodeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        /**
         * Kept so the test can read the code the server issued for the number.
         */
        lateinit var server: BackendServer
        @BeforeClass @JvmStatic
        fun server() { server = AppDriver.startServer() }
    }

    /** WeChat needs the app; one-tap is unavailable, so the phone page: 11 digits, the terms, the server's 4-digit code; the login then closes every login screen. */
    @Test
    fun phoneLoginBySmsCodeClosesTheLoginScreens() {
        AppDriver.launch()
        check(AppDriver.waitForText("同意"))
        AppDriver.click("同意")
        check(AppDriver.waitFor { AppDriver.current() is GuideActivity })
        AppDriver.clickId(R.id.jumpIv)
        assertTrue(AppDriver.waitFor { AppDriver.current() is LoginActivity })
        val login = AppDriver.current()
        AppDriver.clickId(R.id.wechatView)
        // The terms are agreed after tapping WeChat; the whole toast list is searched, not only
        // the latest toast.
        AppDriver.clickId(R.id.agreeLayout)
        assertTrue(toasts().toString(), AppDriver.waitFor { "未安装微信" in toasts() })
        AppDriver.clickId(R.id.phoneLogin)
        assertTrue(AppDriver.waitFor { AppDriver.current() is LoginPhoneActivity })
        val phone = AppDriver.current()
        val phoneEt = phone.findViewById<EditText>(R.id.phoneEt)
        phoneEt.setText("1380013800")
        assertFalse(phone.findViewById<View>(R.id.getView).isEnabled)
        phoneEt.setText("13800138000")
        AppDriver.clickId(R.id.getView)
        AppDriver.clickId(R.id.agreeLayout)
        assertTrue(AppDriver.waitFor { AppDriver.current() is LoginPhoneCodeActivity })
        val code = server.smsCode("13800138000")!!
        val codeEt = AppDriver.current().findViewById<EditText>(R.id.codeEt)
        // Three of the four digits leave OK disabled.
        codeEt.setText(code.take(3))
        assertFalse(AppDriver.current().findViewById<View>(R.id.okView).isEnabled)
        // Adds one and wraps within four digits, so the wrong code keeps the code's length: 9999
        // gives 0000, and 0412 gives 0413.
        codeEt.setText(((code.toInt() + 1) % 10000).toString().padStart(4, '0'))
        Thread.sleep(900)
        AppDriver.clickId(R.id.okView)
        // Waits 2 s for the page to change and expects it not to.
        assertFalse("a wrong code keeps the page", AppDriver.waitFor(2000) { AppDriver.current() !is LoginPhoneCodeActivity })
        codeEt.setText(code)
        Thread.sleep(900)
        AppDriver.clickId(R.id.okView)
        assertTrue(AppDriver.waitFor { AppDriver.current() is AnswerActivity })
        // Both login activities captured earlier must be finishing.
        assertTrue(login.isFinishing && phone.isFinishing)
    }
}
