/*
 * Checks the improve route, which takes only .pptx files. With nothing picked, OK leaves the count
 * at 0. A .docx is refused with a format toast and the count stays at 0. A one-slide .pptx is then
 * listed, and creating from it must open an outline titled with the slide's first text run,
 * without its full stop, with a later run among the rows.
 */
package com.dalridor.chatai.ppt

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PptImproveTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** Improving takes .pptx only; the picked deck's slide text makes the outline while the file is uploaded. */
    @Test
    fun outlineFromPickedPptx() {
        val docx = zipFile("计划.docx", "word/document.xml", "<w:t>计划</w:t>")
        // Three a:t runs in one slide: the first is the expected outline title and the second the
        // expected row text.
        val pptx = zipFile("旧课件.pptx", "ppt/slides/slide1.xml", "<p:sld><a:t>节约用水人人有责。</a:t><a:t>家庭节水有妙招。</a:t><a:t>学校节水靠大家。</a:t></p:sld>")
        toHome()
        AppDriver.clickId(R.id.optimizationView)
        assertTrue(AppDriver.waitForText("导入PPT文档，AI帮你优化") && AppDriver.texts().contains("一键优化"))
        AppDriver.clickId(R.id.uploadView)
        AppDriver.clickId(R.id.okView)
        assertTrue(AppDriver.texts().contains("已选中 0个文档"))
        pick(docx, R.id.emptyAddView)
        assertTrue(AppDriver.waitFor { toast() == "选择文件格式错误" } && AppDriver.texts().contains("已选中 0个文档"))
        pick(pptx, R.id.emptyAddView)
        assertTrue(waitTicking { AppDriver.texts().containsAll(listOf("已选中 1个文档", "旧课件.pptx")) })
        AppDriver.clickId(R.id.okView)
        assertTrue(AppDriver.waitFor { shown(R.id.sucView) })
        AppDriver.clickId(R.id.createView)
        assertTrue(outlineShown("节约用水人人有责") && waitTicking { AppDriver.texts().contains("家庭节水有妙招") })
    }
}
