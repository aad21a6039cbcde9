/*
 * Checks that AppDriver.toMain takes a first launch to MainActivity and that its three tab labels
 * are on screen.
 */
package com.dalridor.chatai.start

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /** A new user's first launch: privacy, guide, guest login, questionnaire, the VIP page closed, then the main tabs. */
    @Test
    fun firstLaunchEndsOnMainTabs() {
        assertTrue(AppDriver.toMain() is MainActivity)
        // containsAll ignores order and extra texts, so other labels on the page don't fail this
        // check.
        assertTrue(AppDriver.texts().containsAll(listOf("首页", "模板", "我的")))
    }
}
