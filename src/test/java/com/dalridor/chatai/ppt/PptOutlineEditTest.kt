/*
 * Works on an outline made from a typed topic: it collects the outline, copies it from the
 * adjustment menu, regenerates it and leaves to the main screen. Regenerating must reset the
 * collect label to "收藏" and keep the same title. No screen qualifier is set, so the default size
 * applies.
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
class PptOutlineEditTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun collectCopyRegenerateAndLeave() {
        toHome()
        field(R.id.createEt).setText("人工智能与未来教育")
        AppDriver.clickId(R.id.createLayout)
        assertTrue(outlineShown("人工智能与未来教育"))
        AppDriver.clickId(R.id.collectView)
        assertTrue(AppDriver.waitForText("已收藏"))
        AppDriver.clickId(R.id.adjustmentTv)
        AppDriver.clickId(R.id.downLoadTv)
        assertTrue(AppDriver.waitFor { toast() == "复制成功!" })
        AppDriver.clickId(R.id.adjustmentTv)
        AppDriver.clickId(R.id.againTv)
        // "收藏" showing again after regenerating is read as the new outline not being collected.
        assertTrue(AppDriver.waitFor { AppDriver.texts().contains("收藏") } && outlineShown("人工智能与未来教育"))
        AppDriver.clickId(R.id.backIv)
        assertTrue(AppDriver.waitFor { AppDriver.current() is MainActivity })
    }
}
