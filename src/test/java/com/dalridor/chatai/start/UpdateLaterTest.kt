/*
 * Checks that a newer, optional release doesn't stop the start, and that the Me tab's update entry
 * opens a dialog that closes with its close button.
 */
package com.dalridor.chatai.start

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.mine.frames
import com.dalridor.chatai.mine.shown
import com.dalridor.chatai.mine.toMe
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateLaterTest {
    companion object {
        /**
         * release(36, false) is set on the server once, before any test in the class runs.
         */
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer().release(36, false) }
    }

    /** A newer release that isn't forced lets the start go on; the Me tab offers it, and its dialog closes. */
    @Test
    fun aReleaseNotForcedWaitsOnTheMeTab() {
        toMe()
        // frames and shown come from the mine package's helpers, imported together with toMe.
        assertTrue(frames { shown(R.id.updateLayout) })
        AppDriver.clickId(R.id.updateLayout)
        assertTrue(AppDriver.waitForText("新版本：v3.6.0"))
        AppDriver.clickId(R.id.closeBtn)
        // getLatestDialog returns the last dialog shown, which here is the update dialog just
        // closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
