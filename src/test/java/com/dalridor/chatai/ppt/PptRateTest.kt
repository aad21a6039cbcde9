/*
 * Leaves PPT creation from a PPT scene and checks that a rating prompt follows, then sends
 * feedback. The route enters the scene from the Create tab, reads through its guide, opens the
 * records and goes home to make an outline. It then backs out through every screen with key
 * events, so the back stack order asserted here is what the test relies on. Picking the middle
 * rating leads to the feedback screen, where blank text keeps submit disabled.
 */
package com.dalridor.chatai.ppt

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.activity.MainActivity
import com.dalridor.chatai.ui.create.CreateArticleActivity
import com.dalridor.chatai.ui.create.FeedbackActivity
import com.dalridor.chatai.ui.dialog.GuideArticleDialog
import com.dalridor.chatai.ui.home.CreatePPTRecordActivity
import com.dalridor.chatai.ui.home.CreatePptFirstActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Leaving PPT creation from a PPT scene asks for a rating, which leads to the feedback screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PptRateTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /**
     * Asserts that cond turns true within the default wait; the message names the current screen
     * and its texts, so a failed step shows where the app stood.
     */
    private fun on(cond: () -> Boolean) = assertTrue("${AppDriver.current()} ${AppDriver.texts()}", waitTicking(cond = cond))

    /** The back key, pressed and let go. */
    private fun back() = AppDriver.current().run {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppDriver.waitFor(0) { true }
    }

    @Test
    fun rateAfterLeavingPptCreation() {
        toHome()
        AppDriver.click("立即创作")
        on { AppDriver.texts().contains("PPT") }
        AppDriver.click("PPT")
        on { AppDriver.texts().contains("一键生成PPT") }
        AppDriver.click("一键生成PPT")
        on { AppDriver.current() is CreateArticleActivity && ShadowDialog.getLatestDialog() is GuideArticleDialog }
        // the scene's guide, read through
        ShadowDialog.getLatestDialog().apply { findViewById<View>(R.id.nextView).performClick(); findViewById<View>(R.id.nextView1).performClick() }
        AppDriver.clickId(R.id.recordIv)
        on { AppDriver.current() is CreatePPTRecordActivity && shown(R.id.createView) }
        AppDriver.clickId(R.id.createView)
        on { AppDriver.current() is MainActivity }
        AppDriver.click("首页")
        on { shown(R.id.wordView) }
        field(R.id.createEt).setText("人工智能与未来教育")
        // A 250 ms pause between typing the topic and tapping create.
        Thread.sleep(250)
        AppDriver.clickId(R.id.createLayout)
        on { AppDriver.current() is CreatePptFirstActivity }
        assertTrue(outlineShown("人工智能与未来教育"))
        // leaving the outline unsaved
        AppDriver.clickId(R.id.backIv)
        on { AppDriver.texts().contains("取消") }
        AppDriver.click("取消")
        on { AppDriver.current() is MainActivity }
        // On MainActivity the first back only shows this toast; the second back goes on to the
        // screen below.
        back()
        assertEquals("再按一次退出！", toast())
        back()
        on { AppDriver.current() is CreatePPTRecordActivity }
        // From the records back to the scene; a back there asks to confirm leaving.
        back()
        on { AppDriver.current() is CreateArticleActivity }
        back()
        on { AppDriver.texts().contains("退出") }
        AppDriver.click("退出")
        // the rating, back on the Create tab
        on { AppDriver.current() is MainActivity && AppDriver.texts().containsAll(listOf("很糟糕", "一般般", "还不错")) }
        // The middle rating turns the prompt into a request for suggestions, and its button leads
        // to feedback.
        AppDriver.click("一般般")
        assertTrue(AppDriver.texts().contains("提点建议"))
        AppDriver.click("立即创作")
        on { AppDriver.current() is FeedbackActivity }
        val submit = AppDriver.current().findViewById<View>(R.id.submitView)
        AppDriver.current().findViewById<EditText>(R.id.editTv).setText("  ")
        // Two spaces count as empty, so submit stays disabled.
        assertFalse(submit.isEnabled)
        AppDriver.current().findViewById<EditText>(R.id.editTv).setText("大纲太笼统")
        // 900 ms pass between entering the text and submitting.
        Thread.sleep(900)
        submit.performClick()
        // The toast is matched exactly as the app shows it, and the feedback screen must have
        // closed.
        on { toast() == "感觉你提交的建议" && AppDriver.current() !is FeedbackActivity }
    }
}
