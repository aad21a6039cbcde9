/*
 * Collects a template from the template tab, finds it in the records' template tab, then deletes
 * it in select mode. Waits tick time in 200 ms steps for up to 15 s, and taps wait 900 ms first.
 * Deleting goes through tapOnScreen, which searches every view in every window, because the pager
 * keeps the pages beside the current one laid out with their own delete views.
 */
package com.dalridor.chatai.ppt

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PptRecordTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    private fun until(ms: Long = 15000, cond: () -> Boolean) = AppDriver.waitTicking(ms, 200, cond)
    private fun tapId(id: Int) { until(900) { false }; AppDriver.clickId(id) }
    /** Taps the view [id] within the screen, once the pager has scrolled there (its pages beside have their own). */
    private fun tapOnScreen(id: Int) {
        // Flattens a view tree depth-first, parent before children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Calls computeScroll on every view for 900 ms so scroller-driven movement advances; the
        // condition is always false, so the loop runs the full time.
        until(900) { AppDriver.roots().flatMap(::views).forEach { it.computeScroll() }; false }
        // Of the matches that are shown and have a visible rect on screen, the last one is tapped;
        // last throws if nothing matches.
        AppDriver.roots().flatMap(::views).last { it.id == id && it.isShown && it.getGlobalVisibleRect(Rect()) }.performClick()
    }
    private fun has(text: String) = until { AppDriver.texts().contains(text) }

    /** A collected template shows in the records' template tab; select mode deletes it. */
    @Test
    fun collectedTemplateListedThenDeleted() {
        toHome()
        tapId(R.id.templateLayout)
        assertTrue(has("季度销售业绩分析"))
        AppDriver.click("季度销售业绩分析")
        assertTrue(has("会员免费下载"))
        // The guide's next button is tapped only if it shows within the wait; otherwise the test
        // goes on.
        if (until { shown(R.id.nextView) }) tapId(R.id.nextView)
        tapId(R.id.collectLayout)
        assertTrue(until { AppDriver.current().findViewById<View>(R.id.collectLayout).isSelected })
        tapId(R.id.backIv)
        tapId(R.id.meLayout)
        tapId(R.id.pptView)
        assertTrue(until { AppDriver.current().javaClass.simpleName == "PPTRecordActivity" })
        AppDriver.click("PPT模版")
        // Six pages is the count listed for this template in the records.
        assertTrue(AppDriver.texts().toString(), has("共 6 页"))
        AppDriver.click("管理")
        assertTrue(has("完成"))
        AppDriver.click("季度销售业绩分析")
        tapOnScreen(R.id.delView)
        tapId(R.id.delLayout)
        assertTrue(AppDriver.texts().toString(), until { "季度销售业绩分析" !in AppDriver.texts() })
    }
}
