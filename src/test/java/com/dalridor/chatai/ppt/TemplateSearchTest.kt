/*
 * Searches templates, then checks two things: an empty query hides the results while the word
 * stays in the history, and clearing the history removes it. Searches are sent as the field's
 * search editor action, not through a button.
 */
package com.dalridor.chatai.ppt

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    private fun until(ms: Long = 15000, cond: () -> Boolean) = AppDriver.waitTicking(ms, 200, cond)

    /** A search lists the matching templates and keeps the word in the history; an empty query resets the page; the history clears. */
    @Test
    fun searchKeepsHistoryAndEmptyResets() {
        toHome()
        until(900) { false }
        AppDriver.clickId(R.id.templateLayout)
        assertTrue(until { shown(R.id.searchIv) })
        AppDriver.clickId(R.id.searchIv)
        assertTrue(until { AppDriver.current().javaClass.simpleName == "PPTSearchActivity" })
        val et = AppDriver.current().findViewById<EditText>(R.id.searchEt)
        et.setText("销售")
        // Runs the field's editor action as if the keyboard's search key were pressed.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppDriver.texts().toString(), until { AppDriver.texts().contains("季度销售业绩分析") })
        et.setText("")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // 1 s passes for the empty search to take effect before the checks.
        until(1000) { false }
        assertFalse(AppDriver.current().findViewById<View>(R.id.pptSearchRecyclerView).isShown)
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().contains("销售"))
        // Clearing the history takes its chips off the screen at once
        AppDriver.clickId(R.id.delRecordIv)
        // Checked with no wait, so the chips must be gone when the click returns.
        assertFalse(AppDriver.texts().toString(), AppDriver.texts().contains("销售"))
    }
}
