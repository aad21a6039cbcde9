package com.dalridor.chatai.ppt

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PptRecordTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** A collected template shows in the records' template tab; select mode deletes it. */
    @Test
    fun collectedTemplateListedThenDeleted() {
        AppDriver.toMain()
        AppDriver.clickId(R.id.templateLayout)
        assertTrue(AppDriver.waitForText("季度销售业绩分析"))
        AppDriver.click("季度销售业绩分析")
        assertTrue(AppDriver.waitForText("会员免费下载"))
        AppDriver.waitFor(500) { false }
        AppDriver.clickId(R.id.collectLayout)
        AppDriver.waitFor { AppDriver.current().findViewById<android.view.View>(R.id.collectLayout).isSelected }
        AppDriver.clickId(R.id.backIv)
        AppDriver.clickId(R.id.meLayout)
        AppDriver.clickId(R.id.pptView)
        AppDriver.click("PPT模版")
        assertTrue(AppDriver.waitForText("季度销售业绩分析"))
        AppDriver.click("管理")
        assertTrue(AppDriver.waitForText("完成"))
        AppDriver.click("季度销售业绩分析")
        assertTrue(AppDriver.waitForText("已选1项"))
        AppDriver.clickId(R.id.delView)
        AppDriver.clickId(R.id.delLayout)
        AppDriver.waitFor(1000) { false }
        assertFalse(AppDriver.texts().contains("季度销售业绩分析"))
    }
}
