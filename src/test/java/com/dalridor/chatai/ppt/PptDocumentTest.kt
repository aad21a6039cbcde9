/*
 * Drives the document route to a PPT outline end to end: it writes a .docx and a .txt into the
 * app's files, opens the document upload screen from home, feeds each file through the system
 * picker and checks the picked count and toasts. Only the .docx is kept, and only once. Creating
 * from it must open an outline built from that document's text.
 */
package com.dalridor.chatai.ppt

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PptDocumentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun outlineFromPickedDocuments() {
        // One paragraph split over two runs. The title asserted at the end is its first sentence
        // without the full stop, and one row must hold a sentence from the second run.
        val docx = zipFile("垃圾分类.docx", "word/document.xml", "<w:body><w:p><w:r><w:t>垃圾分类从我做起。</w:t></w:r><w:r><w:t>分类投放能减少污染。社区应设置分类回收点。</w:t></w:r></w:p></w:body>")
        val txt = File(RuntimeEnvironment.getApplication().filesDir, "笔记.txt").apply { writeText("随手记") }
        toHome()
        AppDriver.clickId(R.id.documentView)
        assertTrue(AppDriver.waitForText("上传文档，一键制作PPT"))
        AppDriver.clickId(R.id.uploadView)
        pick(docx, R.id.emptyAddView)
        assertTrue(waitTicking { AppDriver.texts().containsAll(listOf("已选中 1个文档", "垃圾分类.docx")) })
        pick(txt, R.id.addView)
        assertTrue(AppDriver.waitFor { toast() == "选择文件格式错误" })
        pick(docx, R.id.addView)
        assertTrue(AppDriver.waitFor { toast() == "已存在相同文档" } && AppDriver.texts().contains("已选中 1个文档"))
        AppDriver.clickId(R.id.okView)
        assertTrue(AppDriver.waitFor { shown(R.id.sucView) })
        AppDriver.clickId(R.id.createView)
        assertTrue(outlineShown("垃圾分类从我做起") && waitTicking { AppDriver.texts().contains("社区应设置分类回收点") })
    }
}
