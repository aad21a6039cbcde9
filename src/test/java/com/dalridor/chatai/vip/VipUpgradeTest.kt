/*
 * Each round types a topic, waits for its outline, backs out through the cancel view and waits for
 * the create field again, so every round starts from the same main screen. Payments are gathered
 * on EventBus from registration on.
 */
package com.dalridor.chatai.vip

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.ppt.field
import com.dalridor.chatai.ppt.outlineShown
import com.dalridor.chatai.ppt.toHome
import com.dalridor.chatai.ui.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Past the free PPT outlines (3 in the server's config) the Home check offers the upgrade pop-up; its order stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipUpgradeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    private val payments = mutableListOf<PayEvent>()

    /** The payment's answer, as the app's own screens hear it. */
    @Subscribe fun onPay(e: PayEvent) { payments += e }

    private fun create(topic: String) {
        field(R.id.createEt).setText(topic)
        Thread.sleep(250)
        AppDriver.clickId(R.id.createLayout)
    }

    @Test
    fun upgradeFromPopup() {
        toHome()
        EventBus.getDefault().register(this)
        for (topic in listOf("人工智能与未来教育", "垃圾分类", "年终工作总结")) {
            create(topic)
            assertTrue(outlineShown(topic))
            AppDriver.clickId(R.id.backIv)
            AppDriver.clickId(R.id.cancelView)
            assertTrue(until { AppDriver.current() is MainActivity && shows(R.id.createEt) })
        }
        // The fourth topic goes past the three free outlines, so the two pop-up buttons and both
        // prices must show instead of an outline.
        create("读书分享会")
        assertTrue(until { AppDriver.texts().containsAll(listOf("立即升级", "再想想", "98", "¥118")) })
        AppDriver.clickId(R.id.aliBtn)
        AppDriver.clickId(R.id.updateBtn)
        // Exactly one unsuccessful PayEvent, with the update button gone and the main screen back
        // on top.
        assertTrue(until { payments.singleOrNull()?.isSuccess == false && !shows(R.id.updateBtn) && AppDriver.current() is MainActivity })
    }
}
