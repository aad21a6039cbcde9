/*
 * Covers the personal info page for a guest, then for a phone user. A guest opening 个人信息 is sent
 * to login, and the phone login uses the code fetched from `server`. Afterwards the phone row
 * shows the masked number and is disabled, the WeChat row toasts that WeChat is missing, and
 * switching accounts goes back to login.
 */
package com.dalridor.chatai.mine

import android.view.View
import backend.BackendServer
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindAccountTest {
    companion object {
        lateinit var server: BackendServer
        @BeforeClass @JvmStatic
        fun server() { server = AppDriver.startServer() }
    }

    /** A guest is sent to login; after a phone login the phone row shows bound and is disabled, WeChat needs the app, switch opens login. */
    @Test
    fun guestLogsInByPhoneThenSeesThePhoneBound() {
        toMe()
        AppDriver.clickId(R.id.settingView)
        check(on("SettingActivity"))
        AppDriver.click("个人信息")
        assertTrue("a guest is sent to login", on("LoginActivity"))
        loginByPhone(server, "13800138000")
        assertTrue(on("SettingActivity"))
        AppDriver.click("个人信息")
        assertTrue(on("InformationActivity"))
        // 13800138000 is expected with its middle four digits masked.
        assertTrue(frames { AppDriver.texts().contains("已绑定(138****8000)") })
        assertFalse(AppDriver.current().findViewById<View>(R.id.phoneView).isEnabled)
        AppDriver.clickId(R.id.wechatView)
        // toasts() gathers every toast shown so far, and `in` needs one of them to match exactly.
        assertTrue(toasts().toString(), "未安装微信" in toasts())
        AppDriver.clickId(R.id.switchView)
        assertTrue(on("LoginActivity"))
    }
}
