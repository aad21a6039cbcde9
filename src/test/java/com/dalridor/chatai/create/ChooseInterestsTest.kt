package com.dalridor.chatai.create

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChooseInterestsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    // The app may switch tabs itself once the user info arrives: tap the tab until its view shows.
    // Other screens hold views of the same id: take the one shown.
    private fun shown(id: Int): android.view.View? = AppDriver.roots().flatMap { all(it) }.firstOrNull { it.id == id && it.isShown }
    private fun all(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun tab(tab: Int, view: Int) = check(AppDriver.waitFor { shown(tab)?.performClick(); shown(view) != null }) { "tab not shown" }

    @Test
    fun atMostThreeInterestsAreSavedToTheServer() {
        AppDriver.toMain()
        tab(R.id.createLayout, R.id.changeInterestTv)
        AppDriver.clickId(R.id.changeInterestTv)
        assertTrue(AppDriver.texts().toString(), AppDriver.waitForText("PPT制作"))
        val names = listOf("学习辅导", "新媒体", "PPT制作", "职场写作")
        var i = 0
        while (!AppDriver.texts().contains("确认更换(3/3)")) AppDriver.click(names[i++])
        AppDriver.click(names[i])
        assertTrue("a fourth pick is undone", AppDriver.texts().contains("确认更换(3/3)"))
        AppDriver.clickId(R.id.interestConfirmTv)
        AppDriver.launch()
        assertTrue(AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "MainActivity" })
        tab(R.id.createLayout, R.id.changeInterestTv)
        AppDriver.clickId(R.id.changeInterestTv)
        assertTrue("the server kept three", AppDriver.waitForText("确认更换(3/3)"))
    }
}
