package com.dalridor.chatai.ppt

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PptTopicTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    private fun create(topic: String) {
        field(R.id.createEt).setText(topic)
        Thread.sleep(250)
        AppDriver.clickId(R.id.createLayout)
    }

    @Test
    fun outlineFromTopic() {
        toHome()
        create("")
        assertTrue(AppDriver.waitFor { toast() == "PPT主题内容不能超过50字并且不能低于1字" })
        create("关于人工智能在中小学课堂教学中的应用与思考")
        assertTrue(AppDriver.waitFor { toast() == "PPT标题长度不能超过20字" })
        create("人工智能与未来教育")
        assertTrue(outlineShown("人工智能与未来教育"))
    }
}
