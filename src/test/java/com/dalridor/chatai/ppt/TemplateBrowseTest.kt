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
class TemplateBrowseTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** A template from the template tab: collected, then its download sends a non-VIP user to the VIP page. */
    @Test
    fun collectThenDownloadNeedsVip() {
        AppDriver.toMain()
        AppDriver.clickId(R.id.templateLayout)
        assertTrue(AppDriver.waitForText("年终工作总结汇报"))
        AppDriver.click("年终工作总结汇报")
        assertTrue(AppDriver.waitForText("会员免费下载"))
        AppDriver.waitFor(500) { false }
        AppDriver.clickId(R.id.collectLayout)
        assertTrue(AppDriver.waitFor { AppDriver.current().findViewById<android.view.View>(R.id.collectLayout).isSelected })
        AppDriver.clickId(R.id.downLoadView)
        assertTrue(AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "VipActivity" })
    }
}
