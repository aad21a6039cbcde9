/*
 * Drives a scene form's photo button through the gallery picker and the crop step, back to the
 * form, and checks that the recognized text reaches the big edit dialog. Before any screen opens,
 * the test registers OnePhotoGallery as the media provider, adds an external storage dir and
 * grants both image permissions, so the picker lists a picture without prompting. The crop screen
 * never runs: the test reads its request intent off the photo screen and answers it with that
 * intent's own output uri.
 */
package com.dalridor.chatai.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.tools.OnePhotoGallery
import com.dalridor.chatai.tools.on
import com.dalridor.chatai.tools.passUntil
import com.dalridor.chatai.tools.pass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import com.yalantis.ucrop.UCrop

/** A form field's photo button → gallery pick → crop → the OCR stand-in's text fills the field and opens the big edit dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PhotoFieldTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun fieldFromPhoto() {
        val app = RuntimeEnvironment.getApplication()
        // Registered under the "media" authority, which MediaStore queries use, so the picker's
        // image query is answered by OnePhotoGallery.
        Robolectric.setupContentProvider(OnePhotoGallery::class.java, "media")
        ShadowEnvironment.addExternalDir("sdcard")
        // Granting both permissions up front keeps the picker from stopping at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        AppDriver.toCreateTab()
        assertTrue(passUntil { AppDriver.texts().contains("工作总结") })
        AppDriver.click("工作总结")
        assertTrue(on("CreateArticleActivity") && passUntil { AppDriver.texts().any { it.contains("工作内容") } })
        // Real time must pass between clicks or the app drops the second one as a repeat.
        Thread.sleep(900); AppDriver.clickId(R.id.ocrTv)
        assertTrue(on("PhotoActivity"))
        assertEquals("工作内容", AppDriver.current().findViewById<TextView>(R.id.nameTv).text.toString())
        Thread.sleep(900); AppDriver.clickId(R.id.selectIv)
        assertTrue(on("PictureSelectorSupporterActivity"))
        // btnCheck sits on a picker item, so it only shows once the gallery query has returned.
        assertTrue(passUntil { AppDriver.roots().any { it.findViewById<View>(com.luck.picture.lib.R.id.btnCheck)?.isShown == true } })
        AppDriver.clickId(com.luck.picture.lib.R.id.btnCheck); pass(300)
        AppDriver.click("Completed")
        assertTrue(on("PhotoActivity"))
        val crop = shadowOf(AppDriver.current()).nextStartedActivityForResult.intent // the crop stand-in wrote its output and returned it
        // RESULT_OK with EXTRA_OUTPUT_URI is how a finished crop reports its file, so the photo
        // screen goes on to read that picture.
        shadowOf(AppDriver.current()).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)))
        assertTrue(on("CreateArticleActivity"))
        // The big edit field lives in a dialog window, so every root is searched, not only the
        // activity's views.
        assertTrue(passUntil { AppDriver.roots().any { it.findViewById<EditText>(R.id.contentBigEt)?.text?.toString() == "240x120\n" } })
    }
}
