package com.dalridor.chatai.create

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.ppt.toast
import com.drake.net.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ChatTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    // toMain pauses the choreographer: let time pass so lists lay out their rows
    private fun frames(cond: () -> Boolean) = AppDriver.waitTicking(8000, 100, cond)

    @Test
    fun aQuestionGetsAStreamedReplyThatCanBeCopiedAndCleared() {
        AppDriver.toMain()
        frames { AppDriver.current().findViewById<View>(R.id.templateIv).isSelected }
        AppDriver.click("立即创作")
        assertTrue(AppDriver.texts().toString(), frames { AppDriver.texts().contains("写作助理") })
        AppDriver.click("写作助理")
        assertTrue(frames { AppDriver.current().javaClass.simpleName == "WritingAssistantActivity" })
        // 换一换 pages through the four recommended scenes three at a time, wrapping round: the second change shows the third again
        fun names() = AppDriver.roots().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.homeHeadRecyclerView) }
            ?.let { it.adapter as? BindingAdapter }?.models.orEmpty().map { (it as KindItem).name }
        assertTrue(frames { names().size == 3 })
        val first = names()
        repeat(2) { AppDriver.clickId(R.id.changeTv) }
        assertTrue(names().toString(), first[2] in names() && first[1] !in names())
        val input = AppDriver.current().findViewById<EditText>(R.id.contentEt)
        input.setText("  ")
        assertFalse("blank input can't be sent", AppDriver.current().findViewById<View>(R.id.sendView).isEnabled)
        input.setText("如何写周报")
        Thread.sleep(900) // the send button drops taps within 800 ms of the last one
        AppDriver.clickId(R.id.sendView)
        // typed out as it streams in, then it becomes a reply row with its tools
        assertTrue(AppDriver.texts().toString(), frames { AppDriver.current().findViewById<View>(R.id.moreIv)?.isShown == true })
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().any { it.contains("关于「如何写周报」") && it.endsWith("这是本次对话的第1个问题，如需展开某一点，可以继续问我。") })
        AppDriver.clickId(R.id.moreIv)
        AppDriver.clickId(R.id.copyIv)
        assertEquals("复制成功", toast())
        AppDriver.clickId(R.id.clearIv)
        AppDriver.clickId(R.id.clearView)
        val cleared = frames { AppDriver.texts().none { it.contains("这是本次对话") } }
        assertTrue(AppDriver.texts().toString(), cleared)
        // a question whose reply can't be fetched gives the input back
        NetConfig.host = AppDriver.unreachableHost()
        input.setText("如何写总结")
        Thread.sleep(900)
        AppDriver.clickId(R.id.sendView)
        assertEquals("the question went out", "", input.text.toString())
        assertTrue(frames { !AppDriver.current().findViewById<View>(R.id.nullView).isShown })
    }
}
