package com.dalridor.chatai.mine

import android.widget.EditText
import backend.BackendServer
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BindAccountTest {
    companion object {
        lateinit var server: BackendServer
        @BeforeClass @JvmStatic
        fun server() { server = AppDriver.startServer() }
    }

    private fun on(screen: String) = AppDriver.waitFor { AppDriver.current().javaClass.simpleName == screen }

    // The app may switch tabs itself once the user info arrives: tap the tab until its view shows.
    // Other screens hold views of the same id: take the one shown.
    private fun shown(id: Int): android.view.View? = AppDriver.roots().flatMap { all(it) }.firstOrNull { it.id == id && it.isShown }
    private fun all(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun tab(tab: Int, view: Int) = check(AppDriver.waitFor { shown(tab)?.performClick(); shown(view) != null }) { "tab not shown" }

    // The app's toasts carry their own view: read its text.
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { text(it) }
    private fun text(v: android.view.View): String? = (v as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }

    @Test
    fun guestLogsInByPhoneThenSeesPhoneBoundAndWechatNeedsTheApp() {
        AppDriver.toMain()
        tab(R.id.meLayout, R.id.settingView)
        AppDriver.clickId(R.id.settingView)
        AppDriver.click("个人信息")
        assertTrue("a guest is sent to login", on("LoginActivity"))
        AppDriver.clickId(R.id.phoneLogin)
        assertTrue(on("LoginPhoneActivity"))
        AppDriver.current().findViewById<EditText>(R.id.phoneEt).setText("13800138000")
        AppDriver.clickId(R.id.privacyLayout)
        AppDriver.clickId(R.id.getView)
        assertTrue(on("LoginPhoneCodeActivity"))
        AppDriver.current().findViewById<EditText>(R.id.codeEt).setText(server.smsCode("13800138000"))
        AppDriver.clickId(R.id.okView)
        assertTrue(on("SettingActivity"))
        AppDriver.click("个人信息")
        assertTrue(on("InformationActivity"))
        assertTrue(AppDriver.waitForText("已绑定(138"))
        assertFalse(AppDriver.current().findViewById<android.view.View>(R.id.phoneView).isEnabled)
        AppDriver.clickId(R.id.wechatView)
        assertEquals("未安装微信", toast())
    }
}
