/*
 * Opens the interest picker from the Create tab and adds picks on top of the questionnaire's one,
 * up to three, then confirms. It relaunches the app and checks that the picker shows three picks
 * again. frames moves the clock in 100 ms steps and calls computeScroll across every window, as
 * drawing would, so the drawer's slide finishes.
 */
package com.dalridor.chatai.create

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ChooseInterestsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    // toMain pauses the choreographer: let time pass so lists lay out their rows, and scroll as drawing does (the drawer slides)
    private fun frames(cond: () -> Boolean) = AppDriver.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppDriver.roots().forEach(::scroll)
        cond()
    }
    private fun scroll(v: View) {
        v.computeScroll()
        if (v is ViewGroup) for (i in 0 until v.childCount) scroll(v.getChildAt(i))
    }

    private fun createTab() {
        AppDriver.click("立即创作")
        frames { AppDriver.current().findViewById<View>(R.id.changeInterestTv)?.isShown == true }
    }

    @Test
    fun atMostThreeInterestsAreSavedToTheServer() {
        AppDriver.toMain()
        frames { AppDriver.current().findViewById<View>(R.id.templateIv).isSelected }
        createTab()
        AppDriver.clickId(R.id.changeInterestTv)
        assertTrue(AppDriver.texts().toString(), frames { AppDriver.texts().contains("PPT制作") })
        // The questionnaire's 职场写作 already counts as one of the three.
        assertTrue("the questionnaire's pick", AppDriver.texts().contains("确认更换(1/3)"))
        for (name in listOf("学习辅导", "新媒体", "PPT制作")) AppDriver.click(name)
        // Together with the existing pick the three clicks make four attempts, yet the count stays
        // at 3/3.
        assertTrue("a fourth pick is undone", AppDriver.texts().contains("确认更换(3/3)"))
        AppDriver.clickId(R.id.interestConfirmTv)
        assertTrue("the drawer closes", frames { AppDriver.texts().none { it.startsWith("确认更换") } })
        // A fresh launch without toMain; the picks shown next must come from what was saved.
        AppDriver.launch()
        frames { AppDriver.current().findViewById<View>(R.id.templateIv)?.isSelected == true }
        AppDriver.waitFor(3000) { false } // the interests come back from the server
        createTab()
        AppDriver.clickId(R.id.changeInterestTv)
        assertTrue(AppDriver.texts().toString(), frames { AppDriver.texts().contains("确认更换(3/3)") })
    }
}
