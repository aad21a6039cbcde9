package com.dalridor.chatai.create

import android.os.Process
import android.widget.TextView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.create.CreateArticleActivity
import com.dalridor.chatai.ui.create.PhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 23: a form field's photo button opens the photo screen for that field; its gallery opens the picture selector. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PhotoFieldTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun fieldPhotoOpensPicker() {
        AppDriver.toMain()
        AppDriver.click("立即创作")
        assertTrue(see("演讲稿"))
        AppDriver.click("工作总结")
        assertTrue(AppDriver.waitTicking { AppDriver.current() is CreateArticleActivity } && see("工作内容"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName) // the installed app owns its uid
        AppDriver.clickId(R.id.ocrTv)
        assertTrue(AppDriver.waitTicking { AppDriver.current() is PhotoActivity })
        assertEquals("工作内容", AppDriver.current().findViewById<TextView>(R.id.nameTv).text.toString())
        AppDriver.clickId(R.id.selectIv)
        assertTrue(AppDriver.waitTicking { AppDriver.current().javaClass.name.startsWith("com.luck.picture") })
    }

    private fun see(text: String) = AppDriver.waitTicking(20000) { AppDriver.texts().any { it.contains(text) } }.also { if (!it) println("PROBE see $text: ${AppDriver.current().javaClass.simpleName} ${AppDriver.texts()}") }
}
