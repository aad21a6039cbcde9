package com.dalridor.chatai.create

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.ui.create.*
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 21: the Create tab's scene tabs and scenes; the history entry opens the history screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // tall enough that the Create tab's scene pager gets a height
class CreateBrowseTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** Starts from what the start jobs store (privacy accepted, guide and questionnaire done) and opens the Create tab. */
    private fun toCreateTab() {
        PrefsStore.firstInto = true; PrefsStore.isFirstIntoGuide = true; PrefsStore.isFirstGide = true; PrefsStore.isFirstAnswer = true
        AppDriver.launch()
        AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "MainActivity" }
        AppDriver.click("立即创作")
        assertTrue(AppDriver.waitForText("演讲稿"))
    }

    @Test
    fun browseScenesAndHistory() {
        toCreateTab()
        assertTrue(AppDriver.texts().containsAll(listOf("职场办公", "学习教育", "演讲稿", "作文")))
        AppDriver.clickId(R.id.historyView)
        assertTrue(AppDriver.waitFor { AppDriver.current() is CreateHistoryActivity })
    }
}
