/*
 * Submits a scene form twice. The first submit has its required field empty and expects a toast
 * saying 必填; the second has text typed and expects the result page's HTML to contain that text.
 * Toasts are matched by walking each shown toast's view for a TextView, since the app's toasts
 * carry their own views.
 */
package com.dalridor.chatai.create

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ui.create.ArticleResultActivity
import com.dalridor.chatai.ui.create.CreateArticleActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A scene form; an empty required field shows the red toast; filled, the answer streams in from what was typed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WriteArticleTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun writeFromSceneForm() {
        AppDriver.toCreateTab()
        assertTrue(see("演讲稿"))
        AppDriver.click("工作总结")
        assertTrue(AppDriver.waitTicking { AppDriver.current() is CreateArticleActivity } && see("工作内容"))
        AppDriver.clickId(R.id.createView)
        // shownToasts keeps every toast shown so far, so any earlier toast with that text would
        // also match.
        assertTrue(AppDriver.waitTicking { shadowOf(RuntimeEnvironment.getApplication()).shownToasts
            .any { t -> views(t.view).any { (it as? TextView)?.text?.contains("必填") == true } } })
        AppDriver.current().findViewById<EditText>(R.id.contentTv).setText("季度销售工作")
        // The condition never holds, so this only lets 400 ms of app time pass before the second
        // tap.
        AppDriver.waitTicking(400) { false } // the form re-checks its required fields
        AppDriver.clickId(R.id.createView)
        assertTrue(AppDriver.waitTicking { AppDriver.current() is ArticleResultActivity })
        assertTrue(AppDriver.waitTicking(15000) {
            AppDriver.current().findViewById<WebView>(R.id.webview)
                ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("季度销售工作") } == true
        })
    }

    /**
     * Flattens a view tree depth-first, parent before children, so a TextView nested anywhere in a
     * toast's layout is checked.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun see(text: String) = AppDriver.waitTicking(20000) { AppDriver.texts().any { it.contains(text) } }
}
