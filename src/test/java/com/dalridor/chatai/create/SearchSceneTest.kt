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

/** Job 25: searching with an empty query searches the hint word and lists its scene. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // tall enough that the Create tab's scene pager gets a height
class SearchSceneTest {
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
    fun emptyQuerySearchesHintWord() {
        toCreateTab()
        AppDriver.click("搜索")
        assertTrue(AppDriver.waitFor { AppDriver.current() is SearchActivity })
        AppDriver.current().findViewById<EditText>(R.id.searchEt).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppDriver.waitForText("输入工作内容，生成条理清晰的总结"))
    }
}
