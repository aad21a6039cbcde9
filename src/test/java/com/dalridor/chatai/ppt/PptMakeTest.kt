/*
 * Follows a VIP user from a typed topic through the outline, template choice, generation and
 * result, to sharing the .pptx. The class keeps the backend returned at setup so the test can make
 * the signed-in user a VIP before it starts. The helpers wait by ticking time, tap on the top
 * screen only, and match screens by class simple name.
 */
package com.dalridor.chatai.ppt

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.user.UserCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PptMakeTest {
    companion object {
        /**
         * Set once in the class setup and used by the test to change the user's state on the
         * server.
         */
        lateinit var server: BackendServer
        @BeforeClass @JvmStatic
        fun server() { server = AppDriver.startServer() }
    }

    /**
     * Ticks up to ms (20 s by default) in 200 ms steps and returns whether cond became true in
     * time.
     */
    private fun until(ms: Long = 20000, cond: () -> Boolean) = AppDriver.waitTicking(ms, 200, cond)
    /** Taps [id] on the screen on top (a finished VipActivity's window stays among the roots). */
    private fun tapId(id: Int) { until(900) { false }; AppDriver.current().findViewById<View>(id).performClick() }
    /**
     * Compares simple class names, so screens are matched without importing their classes.
     */
    private fun on(screen: String) = until { AppDriver.current().javaClass.simpleName == screen }

    /** A VIP's outline, with the first template (its detail viewed), is made into a .pptx whose slides show and which is shared. */
    @Test
    fun outlineToSlidesThenShare() {
        toHome()
        // Needs a signed-in user after toHome; the !! fails the test at once if there is none.
        assertTrue(server.makeVip(UserCenter.user!!.id.toString()))
        field(R.id.createEt).setText("人工智能与未来教育")
        // The condition is never true, so this only lets 900 ms pass before the tap.
        until(900) { false }
        AppDriver.clickId(R.id.createLayout)
        assertTrue(outlineShown("人工智能与未来教育"))
        tapId(R.id.saveView)
        assertTrue(on("CreatePptChooseActivity"))
        tapId(R.id.reportIv)
        assertTrue(on("CreatePptChooseDetailActivity") && until { AppDriver.texts().contains("简约商务") })
        tapId(R.id.backIv)
        assertTrue(on("CreatePptChooseActivity"))
        tapId(R.id.nextView)
        assertTrue(on("CreatePptLoadIngActivity"))
        assertTrue(on("CreatePptResultActivity"))
        val slides = AppDriver.current().findViewById<RecyclerView>(R.id.createPptRecyclerView)
        // The slide list must have more than one row and the topic must show as text; on failure
        // the message prints the screen's texts.
        assertTrue(AppDriver.texts().toString(), until { AppDriver.texts().contains("人工智能与未来教育") && (slides.adapter?.itemCount ?: 0) > 1 })
        tapId(R.id.saveView)
        // Runs the main looper's queued work so the share intent has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the next started intent off the application's queue; if nothing started it is
        // null, and the equality below fails.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share?.action)
    }
}
