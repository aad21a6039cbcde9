package com.dalridor.chatai.mine

import android.content.ClipboardManager
import android.content.Context
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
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
    fun serviceChatNeedsWechatAndHelpCopiesTheWechatId() {
        AppDriver.toMain()
        tab(R.id.meLayout, R.id.settingView)
        AppDriver.clickId(R.id.customerView)
        assertEquals("未安装微信", toast())
        AppDriver.clickId(R.id.helpLayout)
        AppDriver.click("复制")
        assertEquals("已复制微信号", toast())
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.isNotBlank())
    }
}
