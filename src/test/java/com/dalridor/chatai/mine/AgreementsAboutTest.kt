/*
 * Checks two Settings links and the About page, using the Me-tab helpers of this package. Each
 * agreement title must open WebActivity at a URL built from the chatai.host system property. Back
 * must then return to SettingActivity before the next title is tapped.
 */
package com.dalridor.chatai.mine

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementsAboutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /**
     * Returns the first WebView found in a depth-first search of the tree, or null when there is
     * none.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** The agreements open from the server's host; About shows the version, and five taps on it show the user id. */
    @Test
    fun settingsOpenTheAgreementsFromTheServerAndAboutShowsTheVersion() {
        toMe()
        AppDriver.clickId(R.id.settingView)
        // check throws IllegalStateException rather than an assertion failure; this step guards
        // the rest of the test.
        check(on("SettingActivity"))
        for ((title, page) in listOf("用户协议" to "agreement", "隐私政策" to "privacy")) {
            AppDriver.click(title)
            assertTrue(on("WebActivity"))
            // The WebView is searched from the window's decor view, and shadowOf needs it to be
            // found.
            val url = shadowOf(webView(AppDriver.current().window.decorView)).lastLoadedUrl
            // The URL is passed as the message, so a failure prints the URL that was actually
            // loaded.
            assertTrue(url, url == System.getProperty("chatai.host") + "/files/page/$page.html")
            AppDriver.current().onBackPressed()
            assertTrue(on("SettingActivity"))
        }
        AppDriver.click("关于我们")
        assertTrue(on("AboutActivity"))
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().any { it.startsWith("版本：v_1.3.0_") })
        // Five taps on the version text should bring up a toast with the user id.
        repeat(5) { AppDriver.clickId(R.id.version_tv) }
        assertTrue(toasts().toString(), toasts().any { it.contains("用户id：") })
    }
}
