package com.dalridor.chatai.mine

import android.webkit.WebView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AgreementsAboutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    private fun on(screen: String) = AppDriver.waitFor { AppDriver.current().javaClass.simpleName == screen }

    private fun webView(v: android.view.View): WebView? = v as? WebView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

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
    fun settingsOpenTheAgreementsFromTheServerAndAboutShowsTheVersion() {
        AppDriver.toMain()
        tab(R.id.meLayout, R.id.settingView)
        AppDriver.clickId(R.id.settingView)
        for (title in listOf("用户协议", "隐私政策")) {
            AppDriver.click(title)
            assertTrue(on("WebActivity"))
            val url = shadowOf(webView(AppDriver.current().window.decorView)).lastLoadedUrl
            assertTrue(url, url.startsWith(System.getProperty("chatai.host")))
            AppDriver.current().finish()
            assertTrue(on("SettingActivity"))
        }
        AppDriver.click("关于我们")
        assertTrue(on("AboutActivity"))
        assertTrue(AppDriver.texts().toString(), AppDriver.waitForText("版本：v_1.3.0_"))
        repeat(5) { AppDriver.clickId(R.id.version_tv) }
        assertTrue(toast(), toast().orEmpty().contains("用户id："))
    }
}
