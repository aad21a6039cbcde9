package com.dalridor.chatai.create

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ChatTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    // toMain pauses the choreographer: let time pass so lists lay out their rows
    private fun frames(cond: () -> Boolean) = AppDriver.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); cond() }

    @Test
    fun aQuestionGetsAStreamedReply() {
        AppDriver.toMain()
        frames { AppDriver.current().findViewById<View>(R.id.templateIv).isSelected }
        AppDriver.click("立即创作")
        assertTrue(AppDriver.texts().toString(), frames { AppDriver.texts().contains("写作助理") })
        AppDriver.click("写作助理")
        assertTrue(frames { AppDriver.current().javaClass.simpleName == "WritingAssistantActivity" })
        val input = AppDriver.current().findViewById<EditText>(R.id.contentEt)
        input.setText("  ")
        assertFalse("blank input can't be sent", AppDriver.current().findViewById<View>(R.id.sendView).isEnabled)
        input.setText("如何写周报")
        AppDriver.clickId(R.id.sendView)
        assertTrue(AppDriver.texts().toString(), frames { AppDriver.texts().any { it.contains("这是本次对话的第1个问题") } })
    }
}
