/*
 * Exercises search from the create tab: an empty query makes the app search its hint word and list
 * that scene, then a typed query finds a tool that opens its own screen.
 */
package com.dalridor.chatai.create

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.create.SearchActivity
import com.dalridor.chatai.ui.create.other_function.OtherFunctionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An empty query searches the hint word and lists its scene; a found tool, not suspended, opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SearchSceneTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun searchScenesAndTools() {
        AppDriver.toCreateTab()
        assertTrue(see("演讲稿"))
        AppDriver.clickId(R.id.searchLayout)
        assertTrue(AppDriver.waitTicking { AppDriver.current() is SearchActivity })
        val field = AppDriver.current().findViewById<EditText>(R.id.searchEt)
        // Nothing has been typed yet, so this action sends an empty query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(see("输入工作内容，生成条理清晰的总结"))
        // The app has written the hint word it searched into the field.
        assertEquals("工作总结", field.text.toString())
        // Replacing the text before the next IME action makes that action search "文字识别".
        field.setText("文字识别")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(see("文字提取"))
        AppDriver.click("文字提取")
        assertTrue(AppDriver.waitTicking { AppDriver.current() is OtherFunctionActivity })
    }

    /**
     * Waits up to 20 s for any shown text to contain the substring.
     */
    private fun see(text: String) = AppDriver.waitTicking(20000) { AppDriver.texts().any { it.contains(text) } }
}
