/*
 * Drives the audio-to-text tool end to end. A .wav file is picked, a language is chosen, and the
 * test waits for the transcript and exports it to Word. Back in the list, delete is tried with
 * nothing selected. Waits use pass and passUntil, which advance the app's clock.
 */
package com.dalridor.chatai.tools

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ppt.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dalridor.chatai.ui.create.other_function.OtherFunctionAudioActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class AudioTranscribeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** A picked .wav goes through the language dialog (English chosen) to its finished transcript, exported to Word; back in the list, deleting with nothing selected is refused. */
    @Test
    fun transcribesAnAudioFile() {
        openTool("录音转字", "OtherFunctionAudioActivity")
        pass(1000)
        // An all-zero file of 44 + 16000 bytes; its length on the timeline comes from openTool's
        // media setting, not from its content.
        val wav = File(RuntimeEnvironment.getApplication().cacheDir, "采访.wav").apply { writeBytes(ByteArray(44 + 16000)) }
        pick(R.id.addFileIv, wav)
        AppDriver.click("英语")
        AppDriver.clickId(R.id.saveView)
        assertTrue(on("AudioTranscriptionResultActivity"))
        // The 00:08 end matches the 8000 ms duration that openTool makes every audio file report.
        val line = "这是「采访.wav」第1段的转写，时间00:00到00:08（英语）。"
        assertTrue(AppDriver.texts().toString(), passUntil { AppDriver.texts().contains(line) })
        // Exported to Word
        AppDriver.clickId(R.id.saveView)
        AppDriver.clickId(R.id.wordView)
        // The export is written to filesDir/ocr under the audio file's base name with .docx.
        val docx = File(AppDriver.current().filesDir, "ocr/采访.docx")
        assertTrue(passUntil { docx.length() > 0 })
        assertTrue(docxText(docx).contains(line))
        AppDriver.clickId(R.id.backIv)
        assertTrue(passUntil { AppDriver.current() is OtherFunctionAudioActivity && AppDriver.texts().any { it.startsWith("全文摘要：这是「采访.wav」") } })
        // editView is tapped before delView, with no record selected.
        AppDriver.clickId(R.id.editView); AppDriver.clickId(R.id.delView)
        assertEquals("请选择你要删除的记录", toast())
    }
}
