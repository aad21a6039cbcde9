package com.dalridor.chatai.tools

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ppt.toast
import android.view.View
import android.widget.EditText
import com.drake.net.NetConfig
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import com.dalridor.chatai.ui.create.other_function.OtherFunctionAudioActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class AudioTranscribeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** A picked .wav goes through the language dialog (English chosen) to its finished transcript, exported to Word, edited and saved; back in the list it opens again after a failed load, deleting with nothing selected is refused. */
    @Test
    fun transcribesAnAudioFile() {
        openTool("录音转字", "OtherFunctionAudioActivity")
        pass(1000)
        val wav = File(RuntimeEnvironment.getApplication().cacheDir, "采访.wav").apply { writeBytes(ByteArray(44 + 16000)) }
        pick(R.id.addFileIv, wav)
        AppDriver.click("英语")
        AppDriver.clickId(R.id.saveView)
        assertTrue(on("AudioTranscriptionResultActivity"))
        val line = "这是「采访.wav」第1段的转写，时间00:00到00:08（英语）。"
        assertTrue(AppDriver.texts().toString(), passUntil { AppDriver.texts().contains(line) })
        // Exported to Word
        AppDriver.clickId(R.id.saveView)
        AppDriver.clickId(R.id.wordView)
        val docx = File(AppDriver.current().filesDir, "ocr/采访.docx")
        assertTrue(passUntil { docx.length() > 0 })
        assertTrue(docxText(docx).contains(line))
        // 编辑 then 完成 with nothing changed: nothing is sent, and the page leaves edit mode
        ShadowToast.reset()
        AppDriver.clickId(R.id.editView)
        pass(500)
        AppDriver.clickId(R.id.finishTv)
        pass(1000)
        assertTrue(AppDriver.current().findViewById<View>(R.id.editView).isShown)
        assertNotEquals("提交成功", toast())
        // With the speakers' view off and on again, a row's changed text is kept and saved
        repeat(2) { AppDriver.clickId(R.id.showSoundLayout) }
        AppDriver.clickId(R.id.editView)
        val edited = "这是「采访.wav」改过的一段。"
        AppDriver.current().findViewById<EditText>(R.id.content_et).setText(edited)
        AppDriver.clickId(R.id.finishTv)
        assertTrue(passUntil { toast() == "提交成功" && AppDriver.texts().any { it.contains(edited) } })
        assertTrue(AppDriver.current().findViewById<View>(R.id.backIv).isShown)
        AppDriver.clickId(R.id.backIv)
        val summary = "全文摘要：这是「采访.wav」"
        assertTrue(passUntil { AppDriver.current() is OtherFunctionAudioActivity && AppDriver.texts().any { it.startsWith(summary) } })
        // Opened again while the server can't be reached: the error view, whose tap loads it again
        val host = NetConfig.host
        NetConfig.host = AppDriver.unreachableHost()
        AppDriver.click(AppDriver.texts().first { it.startsWith(summary) })
        assertTrue(on("AudioTranscriptionResultActivity") && passUntil { AppDriver.current().findViewById<StateLayout>(R.id.stateLayout).status == Status.ERROR })
        NetConfig.host = host
        AppDriver.click("提示")
        assertTrue(passUntil { AppDriver.texts().any { it.contains(edited) } })
        AppDriver.clickId(R.id.backIv)
        assertTrue(on("OtherFunctionAudioActivity"))
        AppDriver.clickId(R.id.editView); AppDriver.clickId(R.id.delView)
        assertEquals("请选择你要删除的记录", toast())
    }
}
