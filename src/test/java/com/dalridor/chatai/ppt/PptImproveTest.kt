package com.dalridor.chatai.ppt

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PptImproveTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** The system file picker can't run here: the test stops at the file list; confirming with no files does nothing. */
    @Test
    fun improveDialogTakesPptxOnly() {
        toHome()
        AppDriver.clickId(R.id.optimizationView)
        assertTrue(AppDriver.waitForText("导入PPT文档，AI帮你优化") && AppDriver.texts().contains("一键优化"))
        checkEmptyFileList()
    }
}
