package com.dalridor.chatai.create

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.create.ArticleResultActivity
import com.dalridor.chatai.ui.create.CreateArticleActivity
import com.dalridor.chatai.ui.create.CreateRecordActivity
import com.dalridor.chatai.ui.dialog.SaveArticleDialog
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 24: a written document is saved on leaving, listed in the scene's records, and opens from there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CreateRecordTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun recordsListAndOpen() {
        AppDriver.toMain()
        AppDriver.click("立即创作")
        assertTrue(see("演讲稿"))
        AppDriver.click("工作总结")
        assertTrue(AppDriver.waitTicking { AppDriver.current() is CreateArticleActivity } && see("工作内容"))
        views(AppDriver.current().window.decorView).filterIsInstance<EditText>().forEach { it.setText("季度销售工作") }
        AppDriver.waitTicking(400) { false } // the form re-checks its required fields
        AppDriver.clickId(R.id.createView)
        assertTrue(AppDriver.waitTicking(15000) { answer()?.contains("季度销售工作") == true })
        AppDriver.clickId(R.id.backIv)
        assertTrue(AppDriver.waitTicking { ShadowDialog.getLatestDialog() is SaveArticleDialog })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.saveView).performClick()
        assertTrue(AppDriver.waitTicking { AppDriver.current() is CreateArticleActivity })
        AppDriver.clickId(R.id.recordIv)
        assertTrue(AppDriver.waitTicking { AppDriver.current() is CreateRecordActivity } && see("工作总结-"))
        AppDriver.click(AppDriver.texts().first { it.startsWith("工作总结-") })
        assertTrue(AppDriver.waitTicking(15000) { AppDriver.current() is ArticleResultActivity && answer()?.contains("季度销售工作") == true })
    }

    private fun answer() = AppDriver.current().findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun see(text: String) = AppDriver.waitTicking(20000) { AppDriver.texts().any { it.contains(text) } }.also { if (!it) println("PROBE see $text: ${AppDriver.current().javaClass.simpleName} ${AppDriver.texts()}") }
}
