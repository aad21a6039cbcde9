package com.dalridor.chatai.ppt

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PptDocumentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** The system file picker can't run here: the test stops at the file list; confirming with no files does nothing. */
    @Test
    fun documentDialogAsksForFiles() {
        toHome()
        AppDriver.clickId(R.id.documentView)
        assertTrue(AppDriver.waitForText("上传文档，一键制作PPT") && AppDriver.texts().contains("一键生成"))
        checkEmptyFileList()
    }
}
