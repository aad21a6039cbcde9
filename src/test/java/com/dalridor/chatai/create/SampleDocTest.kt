/*
 * Opens a model essay as a guest and checks that imitating it asks for VIP. It follows the same
 * banner, tag list and detail path as the VIP imitation test, but no user is made VIP, so the
 * write button brings up OpenVipDialog.
 */
package com.dalridor.chatai.create

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.create.SampleDocDetailActivity
import com.dalridor.chatai.ui.create.SampleDocTagListActivity
import com.dalridor.chatai.ui.dialog.OpenVipDialog
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The essays banner lists model essays; an essay opens; imitating it is for VIPs, so a guest gets the VIP dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SampleDocTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun readEssayAndImitateNeedsVip() {
        AppDriver.toCreateTab()
        assertTrue(see("演讲稿"))
        // The first child of BannerViewPager is cast to the ViewPager2 it wraps.
        val pager = (AppDriver.current().findViewById<BannerViewPager<*>>(R.id.bannerLayout).getChildAt(0) as ViewPager2)
        pager.setCurrentItem(1, false) // the user swipes to the second banner
        // Position 1 has a view holder only after the second page is bound, so the click waits for
        // it.
        AppDriver.waitTicking { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.image).performClick()
        assertTrue(AppDriver.waitTicking { AppDriver.current() is SampleDocTagListActivity })
        assertTrue(see("2024年度销售部工作总结"))
        AppDriver.click("2024年度销售部工作总结")
        assertTrue(AppDriver.waitTicking { AppDriver.current() is SampleDocDetailActivity })
        // The tap repeats inside the poll until OpenVipDialog is the latest dialog, so an early
        // tap that did nothing is retried.
        assertTrue(AppDriver.waitTicking {
            AppDriver.clickId(R.id.writeView)
            ShadowDialog.getLatestDialog() is OpenVipDialog
        })
    }

    /**
     * Waits up to 20 s for any shown text to contain the substring.
     */
    private fun see(text: String) = AppDriver.waitTicking(20000) { AppDriver.texts().any { it.contains(text) } }
}
