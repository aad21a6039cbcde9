/*
 * Opens the first banner's topic collection from the create tab, checks its recommended scenes,
 * then switches to its essays tab.
 */
package com.dalridor.chatai.create

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.create.YearCollectActivity
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Create tab's first banner opens its topic collection: scenes, then its essays tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class YearCollectTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun openTopicCollection() {
        AppDriver.toCreateTab()
        assertTrue(see("演讲稿"))
        // BannerViewPager's first child is cast to the ViewPager2 it wraps, whose own first child
        // is the RecyclerView read below.
        val pager = AppDriver.current().findViewById<BannerViewPager<*>>(R.id.bannerLayout).getChildAt(0) as ViewPager2
        // the banners come in their own reply: wait for the first page's picture
        assertTrue(AppDriver.waitTicking(20000) { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null })
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image).performClick()
        assertTrue(AppDriver.waitTicking { AppDriver.current() is YearCollectActivity })
        // The section title and a scene name must both show before the tab is switched.
        assertTrue(see("推荐场景") && AppDriver.texts().contains("演讲稿"))
        // Tapping the tab label switches to the essays list, whose entry is checked next.
        AppDriver.click("优秀范文")
        assertTrue(see("2024年度销售部工作总结"))
    }

    /**
     * Waits up to 20 s for any shown text to contain the substring.
     */
    private fun see(text: String) = AppDriver.waitTicking(20000) { AppDriver.texts().any { it.contains(text) } }
}
