/*
 * One test drives the app through AppDriver, against a backend started once for the class. It
 * writes a work-summary article, saves it through the dialog shown on leaving, and finds and
 * reopens it from the scene's records. It then deletes it from the mine records screen and checks
 * the painting tab. The written text is read from the HTML last loaded into the screen's WebView,
 * and each wait lets looper time pass, since toMain pauses frames.
 */
package com.dalridor.chatai.create

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.create.ArticleResultActivity
import com.dalridor.chatai.ui.create.CreateArticleActivity
import com.dalridor.chatai.ui.create.CreateRecordActivity
import com.dalridor.chatai.ui.dialog.SaveArticleDialog
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A written document is saved on leaving, listed in the scene's records, opens from there, is deleted from my records; the records' painting tab shows its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CreateRecordTest {
    companion object {
        /**
         * Runs before any screen starts, since startServer sets the host setting the app reads.
         */
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun recordsListAndOpen() {
        AppDriver.toCreateTab()
        assertTrue(see("演讲稿"))
        AppDriver.click("工作总结")
        assertTrue(AppDriver.waitTicking { AppDriver.current() is CreateArticleActivity } && see("工作内容"))
        AppDriver.current().findViewById<EditText>(R.id.contentTv).setText("季度销售工作")
        AppDriver.waitTicking(400) { false } // the form re-checks its required fields
        AppDriver.clickId(R.id.createView)
        // Waits up to 15 s for the streamed reply: both the topic typed in and a phrase of the
        // reply body must be in the page.
        assertTrue(AppDriver.waitTicking(15000) { answer()?.contains("季度销售工作") == true && answer()!!.contains("既要看清方向") })
        AppDriver.waitTicking(500) { false } // the stream's end
        AppDriver.clickId(R.id.backIv)
        assertTrue(AppDriver.waitTicking { ShadowDialog.getLatestDialog() is SaveArticleDialog })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.saveView).performClick()
        assertTrue(AppDriver.waitTicking { AppDriver.current() is CreateArticleActivity })
        AppDriver.clickId(R.id.recordIv)
        assertTrue(AppDriver.waitTicking { AppDriver.current() is CreateRecordActivity } && see("工作总结-"))
        // Record titles begin with the scene's name and a dash, so the first such text on screen
        // is opened.
        AppDriver.click(AppDriver.texts().first { it.startsWith("工作总结-") })
        assertTrue(AppDriver.waitTicking(15000) { AppDriver.current() is ArticleResultActivity && answer()?.contains("季度销售工作") == true })
        // Three backs, each given a second, leave the result, the records and the writing screen
        // to reach the main screen.
        repeat(3) { AppDriver.clickId(R.id.backIv); AppDriver.waitTicking(1000) { false } }
        AppDriver.click("我的")
        AppDriver.clickId(R.id.createView)
        // A second class of the same simple name lives in the mine package, so it is named in
        // full.
        assertTrue(AppDriver.waitTicking { AppDriver.current() is com.dalridor.chatai.ui.mine.CreateRecordActivity } && see("工作总结-"))
        AppDriver.click("管理")
        AppDriver.clickId(R.id.selectAllLayout)
        AppDriver.clickId(R.id.delView)
        AppDriver.clickId(R.id.delLayout)
        assertTrue(AppDriver.waitTicking { AppDriver.texts().none { it.startsWith("工作总结-") } })
        // the painting folder's tab shows its page
        AppDriver.click("绘画画夹")
        assertTrue(AppDriver.waitTicking { AppDriver.current().findViewById<ViewPager>(R.id.viewPager).currentItem == 1 })
    }

    /**
     * Null while the top screen has no WebView or nothing has been loaded into it.
     */
    private fun answer() = AppDriver.current().findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private fun see(text: String) = AppDriver.waitTicking(20000) { AppDriver.texts().any { it.contains(text) } }
}
