/*
 * Makes outlines from pasted text and from a typed topic on the home screen. Blank content does
 * nothing, 5001 characters are refused with a toast, and valid text opens an outline titled with
 * its first sentence. Leaving that outline without saving returns home, where the topic typed
 * earlier still makes its own outline.
 */
package com.dalridor.chatai.ppt

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PptTextTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun outlineFromPastedText() {
        toHome()
        field(R.id.createEt).setText("环保进社区")
        AppDriver.clickId(R.id.wordView)
        assertTrue(AppDriver.waitFor { shown(R.id.contentBigEt) })
        field(R.id.contentBigEt).setText("   ")
        AppDriver.clickId(R.id.createView)
        // Checked right after the tap with no wait, so the page must not have moved.
        assertTrue(AppDriver.current() is MainActivity && shown(R.id.contentBigEt))
        // One character over the 5000 limit named in the toast.
        field(R.id.contentBigEt).setText("字".repeat(5001))
        AppDriver.clickId(R.id.createView)
        assertTrue(AppDriver.waitFor { toast() == "字数已超出规定五千字" })
        field(R.id.contentBigEt).setText("垃圾分类从我做起。分类投放能减少污染。社区应设置分类回收点。学校要开展环保教育。")
        AppDriver.clickId(R.id.createView)
        assertTrue(outlineShown("垃圾分类从我做起"))
        // back home, the topic still typed there makes its own outline
        AppDriver.clickId(R.id.backIv)
        AppDriver.clickId(R.id.cancelView)
        assertTrue(AppDriver.waitFor { AppDriver.current() is MainActivity })
        // 900 ms pass between getting back to MainActivity and tapping create.
        Thread.sleep(900)
        AppDriver.clickId(R.id.createLayout)
        assertTrue(outlineShown("环保进社区"))
    }
}
