package com.dalridor.chatai.create

import android.widget.EditText
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    // The app may switch tabs itself once the user info arrives: tap the tab until its view shows.
    // Other screens hold views of the same id: take the one shown.
    private fun shown(id: Int): android.view.View? = AppDriver.roots().flatMap { all(it) }.firstOrNull { it.id == id && it.isShown }
    private fun all(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun tab(tab: Int, view: Int) = check(AppDriver.waitFor { shown(tab)?.performClick(); shown(view) != null }) { "tab not shown" }

    @Test
    fun aQuestionGetsAStreamedReplyAndClearEmptiesTheChat() {
        AppDriver.toMain()
        tab(R.id.createLayout, R.id.changeInterestTv)
        assertTrue(AppDriver.waitForText("AI对话"))
        AppDriver.click("AI对话")
        assertTrue(AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "WritingAssistantActivity" })
        val input = AppDriver.current().findViewById<EditText>(R.id.contentEt)
        input.setText("  ")
        assertFalse("blank input can't be sent", AppDriver.current().findViewById<android.view.View>(R.id.sendView).isEnabled)
        input.setText("如何写周报")
        AppDriver.clickId(R.id.sendView)
        assertTrue(AppDriver.texts().toString(), AppDriver.waitForText("关于「如何写周报」"))
        AppDriver.clickId(R.id.clearIv)
        AppDriver.click("清空")
        assertTrue(AppDriver.waitFor { AppDriver.texts().none { it.contains("关于「如何写周报」") } })
    }
}
