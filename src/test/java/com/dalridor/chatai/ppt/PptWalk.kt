/*
 * Holds the helpers shared by the ppt tests. toHome brings a launch to the home tab; the other
 * helpers find views across all windows, read the latest toast, wait by ticking time, and build
 * and pick files. Views are looked up over AppDriver.roots() rather than only the current
 * activity, so dialogs and other windows count too. field walks that list from the end to reach
 * the top-most window.
 */
package com.dalridor.chatai.ppt

import android.view.View
import android.widget.EditText
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.activity.MainActivity
import org.junit.Assert.assertTrue

/** From a first launch to MainActivity, then the one-click PPT home. */
internal fun toHome() {
    AppDriver.toMain()
    // the guide over the Home tab: its close lets time pass, as the dialog leaves before the next tap
    if (AppDriver.waitFor(3000) { shown(R.id.nextView) }) AppDriver.clickId(R.id.nextView).also { AppDriver.waitTicking { !shown(R.id.nextView) } }
    // Taps the home tab; the wait that follows accepts only MainActivity with wordView shown.
    AppDriver.click("首页")
    val home = AppDriver.waitTicking { AppDriver.current() is MainActivity && shown(R.id.wordView) }
    // On failure the message names the current screen and its texts.
    assertTrue("${AppDriver.current()} ${AppDriver.texts()}", home)
}

internal fun tap(text: String) {
    // Fails with the text as the message if it never appears.
    assertTrue(text, AppDriver.waitForText(text))
    AppDriver.click(text)
}

/**
 * True if any window holds the view and it is shown; a missing view counts as not shown.
 */
internal fun shown(id: Int) = AppDriver.roots().any { it.findViewById<View>(id)?.isShown == true }

/** The field [id] on the top-most window that shows it. */
internal fun field(id: Int): EditText = AppDriver.roots().reversed().firstNotNullOf { it.findViewById<EditText>(id)?.takeIf { v -> v.isShown } }

/** Waits for the outline screen to show the outline titled [title], its rows bound. */
internal fun outlineShown(title: String) = AppDriver.waitFor(20000) {
    // The title view on the current screen must match exactly and the list must be shown; any text
    // that reads "标题" is taken as rows not yet bound.
    AppDriver.current().findViewById<android.widget.TextView>(R.id.pptTitleTv)?.let { it.isShown && it.text == title } == true
        && shown(R.id.recyclerView) && AppDriver.texts().none { it == "标题" }
}

/** The text of the latest toast (the Toaster stand-in shows it in its own view). */
internal fun toast(): String? {
    // Depth-first, the first TextView's text wins; the result is null when there is no toast, no
    // view or no TextView.
    fun text(v: View?): String? = (v as? android.widget.TextView)?.text?.toString()
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }
    return text(org.robolectric.shadows.ShadowToast.getLatestToast()?.view)
}

/** Waits while time passes, as a user waits: frames are drawn (lists lay out their rows) and delayed steps run. */
internal fun waitTicking(timeoutMs: Long = 20000, cond: () -> Boolean) = AppDriver.waitTicking(timeoutMs, 100, cond)

/** A zip file (.docx/.pptx) in the app's files holding [entry] with [xml]; storage access granted as the user would. */
internal fun zipFile(name: String, entry: String, xml: String): java.io.File {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard") // a device has shared storage; Robolectric's starts with none
    // Grants these permissions to the app directly, with no prompt.
    org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES)
    return java.io.File(app.filesDir, name).apply {
        // Writes one entry holding the UTF-8 bytes of xml; use closes the stream, which finishes
        // the zip. A file of the same name is overwritten.
        java.util.zip.ZipOutputStream(outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry(entry)); it.write(xml.toByteArray()) }
    }
}

/** Taps the file list's add entry [add] and answers the system file picker with [file], as the user picking it. */
internal fun pick(file: java.io.File, add: Int) {
    assertTrue(waitTicking { shown(add) })
    AppDriver.clickId(add)
    // receiveResult looks up the app's request by this intent, so its action, category and type
    // must match what the app started.
    val picker = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("*/*")
    // The result carries a file: Uri to the file as the chosen data.
    org.robolectric.Shadows.shadowOf(AppDriver.current()).receiveResult(picker, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
    // The call's value is ignored.
    AppDriver.waitFor(0) { true }
}
