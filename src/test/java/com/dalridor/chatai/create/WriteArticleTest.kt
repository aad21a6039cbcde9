package com.dalridor.chatai.create

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.ui.create.*
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 22: a scene form; an empty required field shows the red toast; filled, the answer is written from it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // tall enough that the Create tab's scene pager gets a height
class WriteArticleTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** Starts from what the start jobs store (privacy accepted, guide and questionnaire done) and opens the Create tab. */
    private fun toCreateTab() {
        PrefsStore.firstInto = true; PrefsStore.isFirstIntoGuide = true; PrefsStore.isFirstGide = true; PrefsStore.isFirstAnswer = true
        AppDriver.launch()
        AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "MainActivity" }
        AppDriver.click("立即创作")
        assertTrue(AppDriver.waitForText("演讲稿"))
    }

    @Test
    fun writeFromSceneForm() {
        toCreateTab()
        AppDriver.click("工作总结")
        assertTrue(AppDriver.waitFor { AppDriver.current() is CreateArticleActivity } && AppDriver.waitForText("工作内容"))
        AppDriver.clickId(R.id.createView)
        AppDriver.waitFor { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).shownToasts
            .any { t -> views(t.view).any { (it as? TextView)?.text?.contains("必填") == true } })
        views(AppDriver.current().window.decorView).filterIsInstance<EditText>().forEach { it.setText("季度销售工作") }
        AppDriver.waitFor(500) { false } // the form re-checks its required fields after typing
        AppDriver.clickId(R.id.createView)
        assertTrue(AppDriver.waitFor { AppDriver.current() is ArticleResultActivity })
        assertTrue(AppDriver.waitFor {
            AppDriver.current().findViewById<android.webkit.WebView>(R.id.webView)
                ?.let { org.robolectric.Shadows.shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("季度销售工作") } == true
        })
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
