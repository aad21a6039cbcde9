/*
 * Taps the Me tab's service entry and its help page. With WeChat absent the service entry only
 * toasts, and 复制 puts a non-blank WeChat id on the system clipboard.
 */
package com.dalridor.chatai.mine

import android.content.ClipboardManager
import android.content.Context
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** The service chat needs WeChat (not installed here); help copies the WeChat id. */
    @Test
    fun serviceChatNeedsWechatAndHelpCopiesTheWechatId() {
        toMe()
        AppDriver.clickId(R.id.customerView)
        assertTrue(toasts().toString(), "未安装微信" in toasts())
        AppDriver.clickId(R.id.helpLayout)
        assertTrue(frames { AppDriver.texts().contains("复制") })
        AppDriver.click("复制")
        // The copy toast must be the latest one shown.
        assertEquals("已复制微信号", toasts().last())
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only checks that the copied text is non-blank, not which id it is.
        assertTrue(clip.primaryClip!!.getItemAt(0).text.isNotBlank())
    }
}
