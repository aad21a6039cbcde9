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
class DeleteAccountTest {
    companion object {
        lateinit var server: BackendServer
        @BeforeClass @JvmStatic
        fun server() { server = AppDriver.startServer() }
    }

    private fun on(screen: String) = AppDriver.waitFor { AppDriver.current().javaClass.simpleName == screen }

    private fun loginByPhone(phone: String) {
        AppDriver.clickId(R.id.phoneLogin)
        check(on("LoginPhoneActivity"))
        AppDriver.current().findViewById<EditText>(R.id.phoneEt).setText(phone)
        AppDriver.clickId(R.id.privacyLayout)
        AppDriver.clickId(R.id.getView)
        check(on("LoginPhoneCodeActivity"))
        AppDriver.current().findViewById<EditText>(R.id.codeEt).setText(server.smsCode(phone))
        AppDriver.clickId(R.id.okView)
    }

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
    fun deletingTheAccountNeedsTheTermsAndAReasonThenRestartsAtTheGuide() {
        AppDriver.toMain()
        tab(R.id.meLayout, R.id.settingView)
        AppDriver.clickId(R.id.settingView)
        AppDriver.click("个人信息")
        loginByPhone("13900139000")
        check(on("SettingActivity"))
        AppDriver.click("个人信息")
        check(on("InformationActivity"))
        AppDriver.clickId(R.id.logoutView)
        assertTrue(on("DestroyActivity"))
        AppDriver.clickId(R.id.destroyView)
        assertEquals("请勾选并阅读条款", toast())
        AppDriver.clickId(R.id.privacyLayout)
        AppDriver.clickId(R.id.destroyView)
        assertTrue(on("DestroyActivity1"))
        val submit = AppDriver.current().findViewById<android.view.View>(R.id.submitView)
        AppDriver.current().findViewById<EditText>(R.id.editTv).setText("   ")
        assertFalse("a blank reason can't be sent", submit.isEnabled)
        AppDriver.current().findViewById<EditText>(R.id.editTv).setText("不再需要")
        AppDriver.clickId(R.id.submitView)
        assertTrue(on("GuideActivity"))
        assertEquals("已注销并保存意见", toast())
    }
}
