/*
 * Reaches the Create tab through toCreateTab and allows up to 20 s of moving clock for the scene
 * list to load. It then checks group and scene names and opens the history screen.
 */
package com.dalridor.chatai.create

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.create.CreateHistoryActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Create tab shows its scene groups and scenes; the history entry opens the recent scenes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CreateBrowseTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun browseScenesAndHistory() {
        AppDriver.toCreateTab()
        assertTrue(see("演讲稿"))
        assertTrue(AppDriver.texts().containsAll(listOf("职场办公", "学习教育", "工作总结", "作文")))
        AppDriver.clickId(R.id.historyView)
        assertTrue(AppDriver.waitTicking { AppDriver.current() is CreateHistoryActivity })
    }

    /**
     * Matches by substring, so a longer label containing the text also counts.
     */
    private fun see(text: String) = AppDriver.waitTicking(20000) { AppDriver.texts().any { it.contains(text) } }
}
