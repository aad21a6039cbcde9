/*
 * Uses up the daily outline allowance of 30 (the first outline plus 29 regenerations), then leaves
 * the outline screen. It checks that creating the next outline toasts the server's limit message.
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
class PptDailyLimitTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** The server allows 30 outlines a day (regenerations count): the next topic gets its code 555 message as a toast. */
    @Test
    fun dailyLimitToastsTheServersMessage() {
        toHome()
        field(R.id.createEt).setText("校园安全教育")
        AppDriver.clickId(R.id.createLayout)
        assertTrue(outlineShown("校园安全教育"))
        // Each regeneration counts toward the daily limit, so 1 + 29 gives 30 outlines.
        repeat(29) {
            AppDriver.clickId(R.id.adjustmentTv)
            AppDriver.clickId(R.id.againTv)
            assertTrue(outlineShown("校园安全教育"))
        }
        // backIv and then cancelView take the outline screen back to MainActivity.
        AppDriver.clickId(R.id.backIv)
        AppDriver.clickId(R.id.cancelView)
        assertTrue(AppDriver.waitFor { AppDriver.current() is MainActivity })
        // Lets real time pass so the tap is not dropped as a repeat.
        Thread.sleep(900)
        AppDriver.clickId(R.id.createLayout)
        // The 31st request is refused, and the server's message is shown as a toast.
        assertTrue(AppDriver.waitFor { toast() == "今日生成次数已达上限，请明天再试" })
    }
}
