/*
 * Walks one template from the template tab. It plays the template's slides and swipes a page,
 * collects the template and checks the mark after reopening, saves its share card, then tries to
 * download as a non-VIP user. Screens are matched by class simple name; waits tick in 200 ms steps
 * for up to 15 s, and taps wait 900 ms first.
 */
package com.dalridor.chatai.ppt

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class TemplateBrowseTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    private fun until(ms: Long = 15000, cond: () -> Boolean) = AppDriver.waitTicking(ms, 200, cond)
    private fun tapId(id: Int) { until(900) { false }; AppDriver.clickId(id) }
    private fun on(screen: String) = until { AppDriver.current().javaClass.simpleName == screen }

    /** A template from the template tab: its slides played, collected, its share card saved to the gallery, its download sends a non-VIP user to the VIP page. */
    @Test
    fun collectShareThenDownloadNeedsVip() {
        toHome()
        tapId(R.id.templateLayout)
        assertTrue(AppDriver.texts().toString(), until { AppDriver.texts().contains("年终工作总结汇报") })
        AppDriver.click("年终工作总结汇报")
        assertTrue(on("PPTListActivity") && until { AppDriver.texts().contains("会员免费下载") })
        // The guide's next button is tapped only if it shows within the wait.
        if (until { shown(R.id.nextView) }) tapId(R.id.nextView)
        // 播放: the template's slides, one picture a page (its placeholder logo goes once it loads), move on as the user swipes
        tapId(R.id.playLayout)
        assertTrue(on("PPTDetailActivity"))
        val pager = AppDriver.current().findViewById<ViewPager2>(R.id.viewPager)
        // The pager's first child is the RecyclerView that holds its pages.
        val pages = pager.getChildAt(0) as RecyclerView
        // Waits until a page is laid out and its logo view is gone.
        assertTrue(until { pages.childCount > 0 && pages.getChildAt(0).findViewById<View>(R.id.logoIv).visibility == View.GONE })
        // There must be more than one page, and a page must fill the pager's width.
        assertTrue(pager.adapter!!.itemCount > 1 && pages.getChildAt(0).width == pager.width)
        // A left drag of 60% of the width; the check below expects page 1 with "2" shown.
        pager.beginFakeDrag(); pager.fakeDragBy(-pager.width * 0.6f); pager.endFakeDrag()
        assertTrue(until { pager.currentItem == 1 && AppDriver.texts().contains("2") })
        tapId(R.id.backView)
        assertTrue(on("PPTListActivity"))
        tapId(R.id.collectLayout)
        assertTrue(until { AppDriver.current().findViewById<View>(R.id.collectLayout).isSelected })
        // opened again, it shows as collected
        AppDriver.current().onBackPressed()
        assertTrue(on("MainActivity"))
        AppDriver.click("年终工作总结汇报")
        assertTrue(on("PPTListActivity") && until { AppDriver.current().findViewById<View>(R.id.collectLayout).isSelected })
        tapId(R.id.shareIv)
        assertTrue(on("SharePPTActivity"))
        // Grants the image and storage permissions before saving, so no prompt stands between the
        // tap and the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapId(R.id.saveBtn)
        // The message prints the latest toast; after saving, the share screen must close back to
        // the list.
        assertTrue("${toast()}", until { toast() == "保存成功" } && on("PPTListActivity"))
        tapId(R.id.downLoadView)
        // Without VIP, the download opens the VIP page.
        assertTrue(on("VipActivity"))
    }
}
