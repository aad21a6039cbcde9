/*
 * Checks that a fresh launch, against a server started once for the class, reaches a screen with a
 * text starting with "欢迎使用".
 */
package com.dalridor.chatai

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            AppDriver.startServer()
        }
    }

    @Test
    fun firstLaunchAsksForPrivacyConsent() {
        AppDriver.launch()
        assertTrue(AppDriver.waitFor { AppDriver.texts().any { it.startsWith("欢迎使用") } })
    }
}
