/*
 * Checks that refusing the start-up terms at both prompts ends on PrivacyActivity, driving a real
 * launch through AppDriver against a server started once for the class.
 */
package com.dalridor.chatai.start

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.ui.activity.PrivacyActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyDeclineTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** Declining the terms twice leaves the splash for PrivacyActivity. */
    @Test
    fun decliningTwiceOpensPrivacyScreen() {
        AppDriver.launch()
        assertTrue(AppDriver.waitForText("不同意"))
        AppDriver.click("不同意")
        assertTrue(AppDriver.waitForText("隐私政策"))
        AppDriver.click("不同意")
        assertTrue(AppDriver.waitFor { AppDriver.current() is PrivacyActivity })
    }
}
