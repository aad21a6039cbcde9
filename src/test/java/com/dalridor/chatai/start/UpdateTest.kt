/*
 * Checks a forced update. After the start-up terms are accepted, an update dialog appears that
 * can't be closed or backed out of. Agreeing to it starts a download that ends with an installer
 * launch. The test turns the main looper by hand until an activity with the APK MIME type is
 * started.
 */
package com.dalridor.chatai.start

import android.os.Looper
import android.view.View
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The standard MIME type for Android package files, compared against the started intent's type.
 */
private const val APK = "application/vnd.android.package-archive"

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer().release(36, true) }
    }

    /** A forced newer release: the dialog has no close button and ignores back; agreeing downloads the APK with progress and opens the installer. */
    @Test
    fun forcedUpdateDownloadsTheApkAndOpensTheInstaller() {
        AppDriver.launch()
        check(AppDriver.waitForText("同意"))
        AppDriver.click("同意")
        assertTrue(AppDriver.waitForText("新版本：v3.6.0"))
        // The dialog is the top window, and its closeBtn must not be shown there.
        assertFalse(AppDriver.roots().last().findViewById<View>(R.id.closeBtn).isShown)
        // A back press on the dialog must leave it showing.
        ShadowDialog.getLatestDialog().onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        AppDriver.clickId(R.id.dialog_update_agree)
        // The installer intent names no component: AppDriver.follow would drop it, so only the looper runs here
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 8000
        // Idles the main looper and sleeps 20 ms per turn, for up to 8 s of wall time;
        // peekNextStartedActivity leaves the intent in place for the check below.
        while (app.peekNextStartedActivity()?.type != APK && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(app.peekNextStartedActivity()?.type == APK)
        // One more idle lets the final progress update reach the views before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().contains("正在下载100%"))
    }
}
