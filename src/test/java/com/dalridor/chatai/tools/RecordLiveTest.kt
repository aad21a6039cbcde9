/*
 * Walks the live recording screen where no microphone or speech service answers. It opens
 * recording from the tool's "录音速记" page and switches the dialect. It then cancels a back press and
 * leaves by finishing with nothing transcribed.
 */
package com.dalridor.chatai.tools

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ppt.toast
import com.dalridor.chatai.ui.create.other_function.AudioTranscriptionFragment1
import com.dalridor.chatai.ui.create.other_function.OtherFunctionAudioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class RecordLiveTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** No microphone or speech service here: the dialect can be switched, back asks to stay, and finishing with no text offers to leave. */
    @Test
    fun recordsLive() {
        openTool("录音转字", "OtherFunctionAudioActivity")
        AppDriver.click("录音速记"); pass(1000)
        // The fragment is found by type, and first throws if no such page is attached.
        val page = (AppDriver.current() as FragmentActivity).supportFragmentManager.fragments.first { it is AudioTranscriptionFragment1 }
        // The click goes to the addFileIv inside this fragment's view, not one looked up from the
        // activity.
        Thread.sleep(900); page.requireView().findViewById<View>(R.id.addFileIv).performClick()
        assertTrue(on("RecordingActivity"))
        assertEquals("录制中请不要退出app，以免影响录制效果", toast())
        AppDriver.clickId(R.id.changeLanguageTv); pass(300)
        AppDriver.click("粤语"); pass(300)
        assertEquals("粤语", AppDriver.current().findViewById<TextView>(R.id.titleTv).text.toString())
        AppDriver.clickId(R.id.backIv); pass(300)
        // "继续" on the back prompt keeps the screen open, and the next check confirms no "退出" text
        // is left.
        AppDriver.click("继续"); pass(300)
        assertTrue(AppDriver.texts().none { it == "退出" })
        // finishTv with no text brings a prompt whose "退出" returns to OtherFunctionAudioActivity.
        AppDriver.clickId(R.id.finishTv); pass(300)
        AppDriver.click("退出")
        assertTrue(passUntil { AppDriver.current() is OtherFunctionAudioActivity })
    }
}
