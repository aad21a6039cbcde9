/*
 * Helpers shared by the tool tests. pass advances the main looper's clock in 100 ms steps, with
 * short wall-clock waits between steps for background work. passUntil repeats that until a
 * condition holds. openTool sets up storage, permissions and media, then walks to a tool. pick
 * answers a system file picker with a given file.
 */
package com.dalridor.chatai.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.dalridor.chatai.AppDriver
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** Lets [ms] of app time pass (frames, delayed posts) while background calls come back. */
internal fun pass(ms: Long) = repeat((ms / 100).toInt()) {
    // Each step advances the clock 100 ms, then waits about 10 ms of real time; ms is divided
    // down, so pass(250) runs two steps and anything under 100 runs none.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); AppDriver.waitFor(10) { false }
}

/** Lets app time pass until [cond] holds, for at most [ms] of wall time. */
internal fun passUntil(ms: Long = 20000, cond: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    // The condition is first checked after 200 ms of app time, so even a condition that already
    // holds costs one pass.
    while (System.currentTimeMillis() < end) { pass(200); if (cond()) return true }
    return false
}

/**
 * True once the current activity's simple class name equals name, within passUntil's default 20 s.
 */
internal fun on(name: String) = passUntil { AppDriver.current().javaClass.simpleName == name }

/** From a first launch to the Create tab, then taps the tool named [tool], with storage and microphone granted as a user would; the device reads audio files as 8 s long. */
internal fun openTool(tool: String, screen: String) {
    val app = RuntimeEnvironment.getApplication()
    // Gives the environment an external storage directory.
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
    // Every media file opened through MediaPlayer reports 8000 ms.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(8000, 0) }
    shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO)
    AppDriver.toMain()
    Thread.sleep(900); AppDriver.click("立即创作")
    assertTrue(passUntil { AppDriver.texts().contains(tool) })
    AppDriver.click(tool)
    assertTrue(AppDriver.texts().toString(), on(screen))
}

/** Taps [id] and answers the system picker it opens with [file], as a user picking it there does. */
internal fun pick(id: Int, file: File) {
    Thread.sleep(900); AppDriver.clickId(id)
    val screen = shadowOf(AppDriver.current())
    assertTrue(passUntil(5000) { screen.peekNextStartedActivityForResult() != null })
    screen.receiveResult(screen.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    pass(500)
}

/** The text of a Word file's body (word/document.xml); a file that is no Word document fails. */
internal fun docxText(file: File): String = java.util.zip.ZipFile(file).use { zip ->
    zip.getInputStream(zip.getEntry("word/document.xml")!!).readBytes().toString(Charsets.UTF_8)
}
