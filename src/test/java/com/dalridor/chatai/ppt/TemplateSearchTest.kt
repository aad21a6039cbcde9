package com.dalridor.chatai.ppt

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class TemplateSearchTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** A search lists the matching templates and keeps the word in the history; an empty query resets the page. */
    @Test
    fun searchKeepsHistoryAndEmptyResets() {
        AppDriver.toMain()
        AppDriver.clickId(R.id.templateLayout)
        AppDriver.clickId(R.id.searchIv)
        AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "PPTSearchActivity" }
        val et = AppDriver.current().findViewById<EditText>(R.id.searchEt)
        et.setText("销售")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppDriver.waitForText("季度销售业绩分析"))
        val results = AppDriver.current().findViewById<android.view.View>(R.id.pptSearchRecyclerView)
        et.setText("")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDriver.waitFor(500) { false }
        assertFalse(results.isShown)
        assertTrue(AppDriver.texts().contains("销售"))
    }
}
