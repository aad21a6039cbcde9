/*
 * Tests the long-text summary tool: an empty submit, picking a .txt file, adding notes, the result
 * rendered in a WebView, stopping generation, and saving a Word file.
 */
package com.dalridor.chatai.tools

import android.webkit.WebView
import android.widget.EditText
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ppt.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class SummaryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** Submit does nothing without a document; a picked .txt with extra notes (cut at 100 characters) is summarised, typed out, stopped and saved as .docx. */
    @Test
    fun summarisesADocument() {
        openTool("长文总结", "OtherFunctionSummaryActivity")
        AppDriver.clickId(R.id.submitView); pass(500)
        // An empty submit must leave the same screen in front.
        assertEquals("OtherFunctionSummaryActivity", AppDriver.current().javaClass.simpleName)
        Thread.sleep(900); AppDriver.clickId(R.id.selectView); pass(1000)
        val doc = File(RuntimeEnvironment.getApplication().cacheDir, "会议纪要.txt").apply { writeText("本周完成了登录页改版，下周上线支付功能。") }
        // The picked file must be listed by name before okView confirms it.
        pick(R.id.emptyAddView, doc)
        assertTrue(AppDriver.texts().contains("会议纪要.txt"))
        AppDriver.clickId(R.id.okView); pass(1000)
        // 30 repeats of a 4-character phrase set 120 characters; the field keeps 100, which checks
        // the length limit.
        val extra = AppDriver.current().findViewById<EditText>(R.id.extraEt).apply { setText("列出要点".repeat(30)) }
        assertEquals(100, extra.text.length)
        Thread.sleep(900); AppDriver.clickId(R.id.submitView)
        assertTrue(on("CreateSummaryActivity"))
        val web = AppDriver.current().findViewById<WebView>(R.id.webview)
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, and the wait
        // ends when that HTML contains text from the document.
        assertTrue(passUntil { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("登录页") == true })
        AppDriver.clickId(R.id.stopView)
        assertEquals("已停止生成内容", toast())
        AppDriver.clickId(R.id.saveView); pass(300)
        AppDriver.clickId(R.id.okView)
        // Searches filesDir itself for a name starting "长文总结_" and ending ".docx"; a lambda, so
        // each call lists the folder again.
        val docx = { AppDriver.current().filesDir.listFiles()!!.firstOrNull { it.name.startsWith("长文总结_") && it.name.endsWith(".docx") } }
        assertTrue(passUntil { (docx()?.length() ?: 0) > 0 })
        assertTrue(docxText(docx()!!).contains("登录页"))
    }
}
