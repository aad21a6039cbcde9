/*
 * Four test classes, each with its own backend, reach the same gallery item through
 * openGalleryItem. Each then drives one paint feature: drawing the same picture, the gated refine
 * with redraw and save, buying points once none are left, or reporting a picture. The helpers
 * share nothing but AppDriver's screen stack and Robolectric's shadows. Waits here advance the
 * main looper 500 ms a round so the app's timers fire, and tap sleeps real time first so the app's
 * click filter lets the click through.
 */
package com.dalridor.chatai.paint

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.paint.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// The paint screens, reached from the create tab banner's collection page (YearCollectActivity).

/** Walks from the launcher to the gallery item "樱花少女" of the create tab banner's collection page. */
private fun openGalleryItem() {
    // toMain leaves frames paused, so each wait below must let looper time pass for the banner and
    // the lists to lay out.
    AppDriver.toMain()
    AppDriver.click("立即创作")
    assertTrue("${AppDriver.texts()}", waitTicking { bannerImage() != null })
    // The banner picture has no text to click by, so it is clicked directly.
    bannerImage()!!.performClick()
    assertTrue("${AppDriver.texts()}", waitTicking { AppDriver.texts().contains("精选画作") }); AppDriver.click("精选画作")
    assertTrue("${AppDriver.texts()}", waitTicking { AppDriver.texts().contains("樱花少女") }); AppDriver.click("樱花少女")
    // Its result is not checked here; each caller checks the screen it needs.
    AppDriver.waitFor { AppDriver.current() is PaintDetailActivity }
}

/** The picture of the banner page on show ("年终总结季"). */
private fun bannerImage(): View? = AppDriver.current().findViewById<ViewGroup>(R.id.bannerLayout)?.findViewById<View>(R.id.image)?.takeIf { it.isShown }

/** Waits while time passes (frames, the app's timers such as the paint job's 5 s polls). */
private fun waitTicking(cond: () -> Boolean) = AppDriver.waitTicking(20000, 500, cond)

/**
 * Depth-first: the first TextView under the view gives the text, and a null or text-less view
 * gives null.
 */
private fun toastText(v: View?): String? = when (v) {
    is TextView -> v.text.toString()
    is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { toastText(v.getChildAt(it)) }
    else -> null
}

/** The text of the latest toast (the app's toasts have their own views). */
private fun toast() = toastText(ShadowToast.getLatestToast()?.view)

/**
 * Looks in every window root, so a view in a dialog over the screen counts.
 */
private fun shown(id: Int) = AppDriver.roots().any { it.findViewById<View>(id)?.isShown == true }

/** Clicks as a user does, a moment after the last click (the app drops clicks within 800 ms). */
private fun tap(id: Int) { Thread.sleep(900); AppDriver.clickId(id) }

/** Draws the same as the gallery item, through the loading screen to the result. */
private fun drawSame() {
    tap(R.id.paintView)
    assertTrue("${AppDriver.current()} ${AppDriver.texts()}", waitTicking { AppDriver.current() is PaintResultActivity })
}

@RunWith(RobolectricTestRunner::class)
class PaintDrawSameTest {
    companion object { @BeforeClass @JvmStatic fun server() { AppDriver.startServer() } }

    @Test
    fun drawSameOpensTheResult() {
        openGalleryItem()
        // The detail screen shows its draw-same button before anything is tapped.
        assertTrue(AppDriver.texts().contains("一键画同款"))
        drawSame()
        assertTrue(AppDriver.waitForText("画同款"))
    }
}

@RunWith(RobolectricTestRunner::class)
class PaintRefineTest {
    companion object { @BeforeClass @JvmStatic fun server() { AppDriver.startServer() } }

    @Test
    fun refineIsVipOnlyRedrawAndSave() {
        openGalleryItem()
        drawSame()
        // Refining leads to the open prompt (openView), which cancel dismisses before the redraw.
        tap(R.id.editView)
        AppDriver.clickId(R.id.detailLayout)
        assertTrue(AppDriver.waitFor { shown(R.id.openView) })
        AppDriver.clickId(R.id.cancelTv)
        tap(R.id.repeatIv)
        assertTrue(waitTicking { AppDriver.current() is PaintResultActivity && AppDriver.texts().contains("重绘") })
        tap(R.id.lookPicView)
        assertTrue(AppDriver.waitFor { AppDriver.current() is LookPictureActivity })
        AppDriver.clickId(R.id.backIv)
        tap(R.id.saveIv)
        assertTrue(AppDriver.waitFor { AppDriver.current() is PaintSaveActivity })
        // The VIP save option also brings up the prompt, and the test then waits for the plain
        // save to be enabled after the image permission is granted.
        tap(R.id.vipSaveView)
        assertTrue(AppDriver.waitFor { shown(R.id.openView) })
        AppDriver.clickId(R.id.cancelTv)
        shadowOf(AppDriver.current().application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(waitTicking { AppDriver.current().findViewById<View>(R.id.saveView).isEnabled })
        tap(R.id.saveView)
        assertTrue("${toast()}", waitTicking { toast() == "下载成功" })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ScoreBuyTest {
    companion object {
        /**
         * Kept so the test can read the order the backend last received.
         */
        lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun server() { server = AppDriver.startServer() }
    }

    /** The texts of the record list's page [i] (0 充值/领取, 1 消耗记录). */
    private fun page(i: Int): List<String> {
        // Unlike AppDriver.texts, this keeps the texts of hidden and blank TextViews, as pages off
        // screen have.
        fun all(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList()
        // The pager's child at index i is read as page i.
        return all(AppDriver.current().findViewById<ViewGroup>(R.id.viewPager).getChildAt(i))
    }

    @Test
    fun noPointsLeadsToUnpaidPurchaseAndHistory() {
        openGalleryItem()
        // Draws until the points run out. Each draw that reaches the loading screen is left by its
        // back button, and the loop ends when the open prompt shows instead.
        while (!shown(R.id.openView)) {
            tap(R.id.paintView)
            AppDriver.waitFor { AppDriver.current() is PaintLoadingActivity || shown(R.id.openView) }
            if (AppDriver.current() is PaintLoadingActivity) AppDriver.clickId(R.id.backIv)
        }
        // A tap on 立即获取 as the page opens, before its goods have come back
        AppDriver.current().application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Fires right after ScoreActivity's onCreate, before its goods can come back from the
            // backend; the other callbacks do nothing.
            override fun onActivityPostCreated(a: Activity, b: Bundle?) { if (a is ScoreActivity) a.findViewById<View>(R.id.getView).performClick() }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        AppDriver.clickId(R.id.openView)
        assertTrue(AppDriver.waitFor { AppDriver.current() is ScoreActivity })
        // The tap made before the goods arrived gives this toast.
        assertEquals("数据出错，请退出重试", toast())
        assertTrue(waitTicking { AppDriver.texts().any { it.startsWith("500积分") } })
        val score = AppDriver.current()
        AppDriver.click("1000积分(120)积分")
        // The pack is chosen by its label, then paid through aliBtn; the backend's reply makes the
        // app show 支付失败.
        score.findViewById<View>(R.id.aliBtn).performClick()
        score.findViewById<View>(R.id.getView).performClick()
        assertTrue(waitTicking { toast() == "支付失败" })
        // The backend's last order, read as a list, must equal these two values.
        assertEquals(listOf("score_1000", "4500"), server.lastOrder()?.toList())
        score.findViewById<View>(R.id.vipLayout).performClick()
        assertTrue(waitTicking { AppDriver.current() is ScoreRecordActivity && page(1).contains("AI绘画") })
        // Grants sit only on page 0, and the drawing's spend only on page 1.
        assertTrue(page(0).contains("新用户赠送积分") && !page(0).contains("AI绘画") && !page(1).contains("新用户赠送积分"))
        // made again, as on a rotation, each page keeps its own records
        AppDriver.recreate()
        // Once the screen is made again, both pages refill with their own records.
        assertTrue(waitTicking { AppDriver.current() is ScoreRecordActivity && page(1).contains("AI绘画") && page(0).contains("新用户赠送积分") })
        assertTrue(!page(0).contains("AI绘画"))
    }
}

@RunWith(RobolectricTestRunner::class)
class PaintReportTest {
    companion object { @BeforeClass @JvmStatic fun server() { AppDriver.startServer() } }

    @Test
    fun reportNeedsDetailAndContact() {
        openGalleryItem()
        AppDriver.clickId(R.id.reportIv)
        assertTrue(AppDriver.waitFor { AppDriver.current() is PaintReportActivity })
        val a = AppDriver.current()
        a.findViewById<EditText>(R.id.contentEt).setText("太暗了")
        // A short detail is refused first; contact is asked for only after a long enough detail,
        // and success returns to the detail screen.
        AppDriver.clickId(R.id.reportView)
        assertEquals("请补充详细说明", toast())
        a.findViewById<EditText>(R.id.contentEt).setText("画面里有血腥暴力的内容，请处理")
        AppDriver.clickId(R.id.reportView)
        assertEquals("请输入你的联系方式", toast())
        a.findViewById<EditText>(R.id.phoneEt).setText("13800000000")
        AppDriver.clickId(R.id.reportView)
        assertEquals("提交成功", toast())
        assertTrue(AppDriver.waitFor { AppDriver.current() is PaintDetailActivity })
    }
}
