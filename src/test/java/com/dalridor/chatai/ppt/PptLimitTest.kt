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
class PptLimitTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    private fun create(topic: String) {
        field(R.id.createEt).setText(topic)
        Thread.sleep(250)
        AppDriver.clickId(R.id.createLayout)
    }

    /** A user who isn't VIP gets three free outlines; the fourth topic opens the upgrade offer. */
    @Test
    fun freeOutlinesUsedUpOfferTheUpgrade() {
        toHome()
        for (topic in listOf("校园安全教育", "环境保护行动", "中国传统节日")) {
            create(topic)
            assertTrue(outlineShown(topic))
            AppDriver.clickId(R.id.backIv)
            AppDriver.clickId(R.id.cancelView)
            assertTrue(AppDriver.waitFor { AppDriver.current() is MainActivity })
        }
        create("人工智能与未来教育")
        assertTrue(AppDriver.waitForText("立即升级") && AppDriver.current() is MainActivity)
    }
}
