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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun serviceChatNeedsWechatAndHelpCopiesTheWechatId() {
        AppDriver.toMain()
        AppDriver.clickId(R.id.meLayout)
        AppDriver.clickId(R.id.customerView)
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        AppDriver.clickId(R.id.helpLayout)
        AppDriver.click("复制")
        assertEquals("已复制微信号", ShadowToast.getTextOfLatestToast())
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.isNotBlank())
    }
}
