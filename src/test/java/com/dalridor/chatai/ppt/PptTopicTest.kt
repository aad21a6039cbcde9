/*
 * Checks the topic length rules on the home screen, then turns on deep thinking and expects the
 * outline to stream in with its marker and a section title.
 */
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
class PptTopicTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /**
     * Types the topic, pauses 250 ms, then taps create.
     */
    private fun create(topic: String) {
        field(R.id.createEt).setText(topic)
        Thread.sleep(250)
        AppDriver.clickId(R.id.createLayout)
    }

    /** With deep thinking on, the outline comes over the stream, typed out as time passes. */
    @Test
    fun outlineFromTopicStreamsWithDeepThinking() {
        toHome()
        create("")
        assertTrue(AppDriver.waitFor { toast() == "PPT主题内容不能超过50字并且不能低于1字" })
        // 21 characters: inside the 1 to 50 range but over the 20-character title limit.
        create("关于人工智能在中小学课堂教学中的应用与思考")
        assertTrue(AppDriver.waitFor { toast() == "PPT标题长度不能超过20字" })
        AppDriver.clickId(R.id.thinkView)
        create("人工智能与未来教育")
        // The wait ticks time so the streamed text can appear; the section title contains the
        // topic.
        assertTrue(waitTicking { AppDriver.texts().containsAll(listOf("已深度思考", "人工智能与未来教育的背景与意义")) })
        assertTrue(outlineShown("人工智能与未来教育"))
    }
}
