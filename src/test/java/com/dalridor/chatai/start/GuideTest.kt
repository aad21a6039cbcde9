/*
 * Agrees to the terms on launch, then steps through the guide. The guide must show one indicator
 * dot per page and ignore back; next moves a page, and next on the last page opens login.
 */
package com.dalridor.chatai.start

import android.view.ViewGroup
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.activity.GuideActivity
import com.dalridor.chatai.ui.activity.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** The guide shows the server's pages; back is ignored, "next" moves on a page, past the last one it opens login. */
    @Test
    fun nextWalksTheServersPagesThenOpensLogin() {
        AppDriver.launch()
        // check throws at once if the agree prompt never shows; it is a precondition, not the
        // thing under test.
        check(AppDriver.waitForText("同意"))
        AppDriver.click("同意")
        assertTrue(AppDriver.waitFor { AppDriver.current() is GuideActivity })
        val guide = AppDriver.current()
        val dots = guide.findViewById<ViewGroup>(R.id.indicatorLayout)
        // Two dots, with the first selected before any tap.
        assertTrue("a dot per page", AppDriver.waitFor { dots.childCount == 2 && dots.getChildAt(0).isSelected })
        guide.onBackPressed()
        // Back leaves the guide open.
        assertFalse(guide.isFinishing)
        AppDriver.clickId(R.id.startView)
        // Read at once after the tap: the second dot must be selected.
        assertTrue(dots.getChildAt(1).isSelected && AppDriver.texts().contains("下一页"))
        AppDriver.clickId(R.id.startView)
        assertTrue(AppDriver.waitFor { AppDriver.current() is LoginActivity })
    }
}
