/*
 * Tests the image tools against a fake gallery. OnePhotoGallery is registered as the "media"
 * content provider and answers every query with one row describing a generated 240 x 120 PNG.
 * pickPhoto opens a tool, selects that photo in PictureSelector and returns to the tool screen.
 * Each test then waits for the tool's result: text on screen, the clipboard, or a .docx file.
 */
package com.dalridor.chatai.tools

import android.content.ContentProvider
import android.content.ContentValues
import android.content.ClipboardManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ppt.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The device's gallery: one 240x120 photo. */
class OnePhotoGallery : ContentProvider() {
    /**
     * Returning true reports the provider as loaded.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // With no projection, the cursor gets this fixed column list.
        val cols = projection ?: arrayOf("_id", "_data", "mime_type", "width", "height", "_size", "bucket_id", "bucket_display_name", "_display_name")
        val values = mapOf("_data" to photo.path, "mime_type" to "image/png", "width" to 240, "height" to 120, "_size" to photo.length(),
            "bucket_display_name" to "Camera", "_display_name" to photo.name, "duration" to 0, "orientation" to 0, "date_added" to 1700000000)
        // There is always exactly one row; a column with no entry in values, such as _id or
        // bucket_id, gets 1.
        return MatrixCursor(cols).apply { addRow(cols.map { values[it] ?: 1 }) }
    }
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: android.os.Bundle?, cancellationSignal: android.os.CancellationSignal?): Cursor {
        // A bundle query whose SQL limit doesn't end in " 0" gets an empty cursor, while one with
        // no limit, or a limit ending in " 0", gets the photo row; a limit ending " 60" therefore
        // returns nothing, so a paged loader sees the photo only once.
        return if (queryArgs?.getString("android:query-arg-sql-limit")?.endsWith(" 0") == false) MatrixCursor(projection) else query(uri, projection, null, null, null)
    }
    override fun getType(uri: Uri) = "image/png"
    /**
     * Writes change nothing: insert returns no Uri, and delete and update report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    /**
     * Created once, on first use, as a 240 x 120 RGB PNG in the cache dir; the path and length
     * reported by query come from this file.
     */
    companion object { val photo: File by lazy { File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply { ImageIO.write(BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 240) for (y in 0 until 120) setRGB(x, y, x * y * 7919) }, "png", this) } } }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ImageToolTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** Text extraction: the photo picked in the gallery goes through OCR (the stand-in finds its size) and the text is copied. */
    @Test
    fun extractsText() {
        // pickPhoto returns on OtherFunctionActivity with the photo chosen.
        pickPhoto("文字提取")
        // The expected result is the photo's size followed by a space and a newline.
        assertTrue(passUntil { AppDriver.current().findViewById<TextView>(R.id.resultTv).text.toString() == "240x120 \n" })
        AppDriver.clickId(R.id.saveView)
        assertEquals("复制成功", toast())
        // The same text must be in the system clipboard; !! fails the test if nothing was copied.
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("240x120 \n", clip.getItemAt(0).text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ImageWordTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** Image to Word: the text read from the picked photo is written into a Word file. */
    @Test
    fun makesAWordFile() {
        pickPhoto("图转Word")
        // A lambda, so each call lists the ocr folder afresh; it returns null until a .docx
        // appears there.
        val docx = { File(AppDriver.current().filesDir, "ocr").listFiles()?.firstOrNull { it.name.endsWith(".docx") } }
        // On timeout, the failure message shows the last toast.
        assertTrue(toast().toString(), passUntil { (docx()?.length() ?: 0) > 0 })
        assertTrue(docxText(docx()!!).contains("240x120"))
    }
}

/** Opens the Create tab's [tool] and picks the gallery's photo in PictureSelector. */
private fun pickPhoto(tool: String) {
    // Registers the provider under the "media" authority, the one MediaStore uses, before the tool
    // opens.
    Robolectric.setupContentProvider(OnePhotoGallery::class.java, "media")
    openTool(tool, "OtherFunctionActivity")
    Thread.sleep(900); AppDriver.clickId(R.id.selectView)
    assertTrue(on("PictureSelectorSupporterActivity"))
    // btnCheck is PictureSelector's own id; once any window shows it, the photo list has loaded.
    assertTrue(passUntil { shownId(com.luck.picture.lib.R.id.btnCheck) })
    AppDriver.clickId(com.luck.picture.lib.R.id.btnCheck); pass(300)
    // Confirms the selection with PictureSelector's "Completed" text.
    AppDriver.click("Completed")
    assertTrue(on("OtherFunctionActivity"))
}

/**
 * True if any window has a shown view with this id; findViewById returns null when the id is
 * absent.
 */
private fun shownId(id: Int) = AppDriver.roots().any { it.findViewById<View>(id)?.isShown == true }
