/*
 * Takes a non-VIP user from a typed topic to the trial result. The template step goes straight on,
 * the trial shows three slides, unlocking opens the VIP prompt, and deleting the trial returns to
 * MainActivity. Waits tick in 200 ms steps for up to 20 s, and taps act on the top screen only.
 */
package com.dalridor.chatai.ppt

import android.view.View
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PptTrialTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    private fun until(ms: Long = 20000, cond: () -> Boolean) = AppDriver.waitTicking(ms, 200, cond)
    /** Taps [id] on the screen on top (a finished VipActivity's window stays among the roots). */
    private fun tapId(id: Int) { until(900) { false }; AppDriver.current().findViewById<View>(id).performClick() }
    /**
     * Matches the top screen by class simple name.
     */
    private fun on(screen: String) = until { AppDriver.current().javaClass.simpleName == screen }

    /** A user who isn't VIP gets a trial: its first slides preview, and unlocking the full file asks for VIP; deleting it closes the preview. */
    @Test
    fun trialPreviewThenUnlockNeedsVip() {
        toHome()
        field(R.id.createEt).setText("人工智能与未来教育")
        until(900) { false }
        AppDriver.clickId(R.id.createLayout)
        assertTrue(outlineShown("人工智能与未来教育"))
        tapId(R.id.saveView)
        assertTrue(on("CreatePptChooseActivity"))
        tapId(R.id.nextView)
        assertTrue(on("CreatePptPreResultActivity"))
        // On failure the message prints the screen's texts.
        assertTrue(AppDriver.texts().toString(), until { AppDriver.texts().contains("共 3 张") })
        tapId(R.id.openVipView)
        assertTrue(until { shown(R.id.openView) })
        // The VIP prompt is closed with its cancel before the delete tap.
        AppDriver.clickId(R.id.cancelTv)
        tapId(R.id.delTv)
        assertTrue(on("MainActivity"))
    }
}
