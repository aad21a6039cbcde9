package com.dalridor.chatai.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.io.File
import java.time.Duration

/** Lets [ms] of app time pass (delayed posts, animations) while background calls come back. */
private fun pass(ms: Long) = repeat((ms / 250).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); AppDriver.waitFor(30) { false }
}


/** Walks the start chain to the Create tab and opens the tool named [tool], with storage access granted. */
private fun openTool(tool: String) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO)
    AppDriver.launch()
    AppDriver.waitForText("欢迎使用", 30000); AppDriver.click("同意")
    AppDriver.waitFor(30000) { AppDriver.current().javaClass.simpleName == "GuideActivity" }; AppDriver.clickId(R.id.jumpIv)
    AppDriver.waitFor(30000) { AppDriver.current().javaClass.simpleName == "LoginActivity" }; AppDriver.clickId(R.id.lookTv)
    repeat(12) {
        val name = AppDriver.current().javaClass.simpleName
        when {
            name == "MainActivity" -> return@repeat
            name == "AnswerEndActivity" -> AppDriver.clickId(R.id.startView)
            AppDriver.texts().contains("跳过") -> AppDriver.click("跳过")
            AppDriver.texts().contains("学生") -> { AppDriver.click("学生"); AppDriver.click("下一步") }
        }
        assertTrue(passUntil(15000) { AppDriver.current().javaClass.name.contains("PictureSelector") })
    }
    AppDriver.clickId(R.id.createLayout)
    AppDriver.waitForText(tool, 30000); AppDriver.click(tool)
}

/** Clicks [id] on the top window and answers the system picker it opens with [file], as a user picking it does. */
private fun pick(id: Int, file: File) {
    AppDriver.roots().reversed().firstNotNullOf { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }.performClick()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val end = System.currentTimeMillis() + 15000
    while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
    }
    shadowOf(AppDriver.current()).receiveResult(app.nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** Lets app time pass until [cond] holds, for at most [ms] of wall time. */
private fun passUntil(ms: Long, cond: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) { pass(250); if (cond()) return true }
    return false
}

private fun onScreen(name: String) = AppDriver.waitFor(30000) { AppDriver.current().javaClass.simpleName == name }

@RunWith(RobolectricTestRunner::class)
class SummaryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun summarisesADocument() {
        openTool("长文总结")
        AppDriver.waitFor(30000) { AppDriver.current().javaClass.simpleName == "OtherFunctionSummaryActivity" }
        AppDriver.clickId(R.id.submitView); pass(500)
        assertTrue(AppDriver.current().javaClass.simpleName == "OtherFunctionSummaryActivity")
        AppDriver.clickId(R.id.selectView); pass(500)
        val doc = File(RuntimeEnvironment.getApplication().cacheDir, "会议纪要.txt").apply { writeText("本周完成了登录页改版，下周上线支付功能。") }
        pick(R.id.emptyAddView, doc); pass(500)
        AppDriver.clickId(R.id.okView)
        pass(2000)
        AppDriver.clickId(R.id.submitView)
        assertTrue(passUntil(30000) { AppDriver.texts().any { it.contains("内容总结") } })
    }
}

@RunWith(RobolectricTestRunner::class)
class ImageToPdfTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun turnsAPictureIntoAPdf() {
        openTool("图转PDF")
        AppDriver.waitFor(30000) { AppDriver.current().javaClass.simpleName == "OtherFunctionActivity" }
        AppDriver.clickId(R.id.selectView)
        assertTrue(passUntil(15000) { AppDriver.current().javaClass.name.contains("PictureSelector") })
    }
}

@RunWith(RobolectricTestRunner::class)
class AudioTranscribeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun transcribesAnAudioFile() {
        openTool("录音转字")
        AppDriver.waitFor(30000) { AppDriver.current().javaClass.simpleName == "OtherFunctionAudioActivity" }
        val wav = File(RuntimeEnvironment.getApplication().cacheDir, "采访.wav").apply { writeBytes(ByteArray(44 + 16000)) }
        pick(R.id.addFileIv, wav); pass(1500)
        AppDriver.click("保存")
        assertTrue(passUntil(30000) { AppDriver.texts().any { it.contains("第1段的转写") } })
    }
}

@RunWith(RobolectricTestRunner::class)
class RecordLiveTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun recordsAndTranscribes() {
        openTool("录音转字")
        AppDriver.waitFor(30000) { AppDriver.current().javaClass.simpleName == "OtherFunctionAudioActivity" }
        AppDriver.click("录音速记"); pass(500)
        AppDriver.clickId(R.id.addFileIv); pass(1500)
        onScreen("RecordingActivity"); AppDriver.clickId(R.id.finishTv)
        assertTrue(passUntil(10000) { AppDriver.texts().containsAll(listOf("继续", "退出")) })
    }
}
