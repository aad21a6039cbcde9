/*
 * Turns the first-launch user into a VIP on the server, then imitates a model essay and checks
 * that the new article carries the essay's content. The path runs from the main screen's 立即创作
 * through the second banner, its tag list and an essay's detail page to the imitate dialog, and
 * ends on the result page's WebView. `server` is assigned in the @BeforeClass hook, so it is set
 * before the test reads it. makeVip reads UserCenter.user with !!, so toMain must already have
 * left a user in place.
 */
package com.dalridor.chatai.create

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.create.ArticleResultActivity
import com.dalridor.chatai.ui.create.SampleDocDetailActivity
import com.dalridor.chatai.ui.create.SampleDocTagListActivity
import com.dalridor.chatai.ui.dialog.SampleDocDialog
import com.dalridor.chatai.user.UserCenter
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** For a VIP (made so by the test's own server call): imitating an essay writes a new document from its fields. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SampleDocImitateTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { server = AppDriver.startServer() }
        lateinit var server: BackendServer
    }

    @Test
    fun vipImitatesEssay() {
        AppDriver.toMain()
        server.makeVip(UserCenter.user!!.id.toString())
        // Waits up to 20 s, letting app time run, until templateTv reports selected, and only then
        // taps 立即创作.
        AppDriver.waitTicking(20000) { AppDriver.current().findViewById<View>(R.id.templateTv).isSelected }
        AppDriver.click("立即创作")
        assertTrue(see("演讲稿"))
        // BannerViewPager's first child is taken as the ViewPager2 it wraps; the cast fails if
        // that layout changes.
        val pager = (AppDriver.current().findViewById<BannerViewPager<*>>(R.id.bannerLayout).getChildAt(0) as ViewPager2)
        pager.setCurrentItem(1, false) // the user swipes to the second banner
        // The ViewPager2's own first child is its RecyclerView, and position 1 has a holder only
        // once that page is bound, so the click below waits for it.
        AppDriver.waitTicking { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.image).performClick()
        assertTrue(AppDriver.waitTicking { AppDriver.current() is SampleDocTagListActivity })
        assertTrue(see("2024年度销售部工作总结"))
        AppDriver.click("2024年度销售部工作总结")
        assertTrue(AppDriver.waitTicking { AppDriver.current() is SampleDocDetailActivity })
        // The tap sits inside the poll, so it repeats until the dialog is the latest one, which
        // covers taps made before the page was ready.
        assertTrue(AppDriver.waitTicking {
            AppDriver.clickId(R.id.writeView)
            ShadowDialog.getLatestDialog() is SampleDocDialog
        })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.createTv).performClick()
        // Waits up to 15 s for the WebView's last loaded HTML to contain a phrase from the essay.
        assertTrue(AppDriver.waitTicking(15000) {
            AppDriver.current() is ArticleResultActivity && AppDriver.current().findViewById<WebView>(R.id.webview)
                ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("新增客户60家") } == true
        })
    }

    /**
     * Matches a substring of any shown text, waiting up to 20 s for server replies.
     */
    private fun see(text: String) = AppDriver.waitTicking(20000) { AppDriver.texts().any { it.contains(text) } }
}
