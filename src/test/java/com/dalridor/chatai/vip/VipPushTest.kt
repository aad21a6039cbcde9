/*
 * Feeds a canned custom push to MyCustomMessageService through Robolectric's service controller,
 * then follows the app's screens by their texts and view ids, against the AppDriver server that
 * each class starts once before its tests. Every check goes through until, because the pop-up, the
 * payment sheet and the folded countdown appear only after later frames run.
 */
package com.dalridor.chatai.vip

import android.content.Intent
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.ppt.toHome
import com.dalridor.chatai.service.MyCustomMessageService
import com.dalridor.chatai.ui.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A pushed VIP offer pops up over the main screen; its order stays unpaid, and folded it counts down on the create tab. */
@RunWith(RobolectricTestRunner::class)
class VipPushTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }

        /** A custom message as the push SDK hands it to the app's service. */
        const val PUSH = """{"display_type":"custom","body":{"custom":"{\"custom\":{\"type\":\"ops\",\"data\":{\"id\":7,
            \"wondow_type\":\"vip_popup\",\"extra\":{\"id\":\"vip_year\",\"price\":9800,\"diff_price\":1000,\"count_down\":600,
            \"fold_type\":\"icon\"}},\"ops_receipt_properties\":{\"ops_project_id\":3,\"ops_request_id\":\"r1\"}}}"}}"""
    }

    private val payments = mutableListOf<PayEvent>()

    /** The payment's answer, as the app's own screens hear it. */
    @Subscribe fun onPay(e: PayEvent) { payments += e }

    @Test
    fun pushedOfferEndsUnpaidAndFolds() {
        toHome()
        // Registered after toHome and before the push, so the one PayEvent this walk can cause
        // reaches onPay.
        EventBus.getDefault().register(this)
        // The push rides in the intent's body extra; create and then startCommand (flags 0, start
        // id 1) run the service once on that intent.
        Robolectric.buildService(MyCustomMessageService::class.java, Intent().putExtra("body", PUSH)).create().startCommand(0, 1)
        assertTrue(until { AppDriver.texts().containsAll(listOf("现在升级", "以后原价购买", "￥10")) })
        AppDriver.click("现在升级")
        assertTrue(until { shows(R.id.aliView) })
        AppDriver.clickId(R.id.aliView)
        AppDriver.clickId(R.id.nextTv)
        // singleOrNull holds only when exactly one PayEvent has arrived; it must report failure,
        // and the Alipay view must be gone.
        assertTrue(until { payments.singleOrNull()?.isSuccess == false && !shows(R.id.aliView) })
        AppDriver.click("以后原价购买")
        AppDriver.click("立即创作")
        // The clock pattern accepts 10:00 to 10:59 and 09:00 to 09:59, the readings near the start
        // of the push's count_down of 600 taken as seconds.
        assertTrue(until { AppDriver.current() is MainActivity && shows(R.id.wealLayout) && AppDriver.texts().any { it.matches(Regex("(09|10):\\d\\d")) } })
    }
}

/** An offer pushed without receipt properties pops up too, and its folded banner opens the payment choice. */
@RunWith(RobolectricTestRunner::class)
class VipPushWithoutReceiptTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun offerWithoutReceiptPropertiesPopsUp() {
        toHome()
        // Cuts the leading comma and the escaped-quote ops_receipt_properties object; [^}]* stops
        // at the first closing brace, which is enough because that object has no nested one.
        val push = VipPushTest.PUSH.replace(Regex(""",\\"ops_receipt_properties\\":\{[^}]*\}"""), "")
        Robolectric.buildService(MyCustomMessageService::class.java, Intent().putExtra("body", push)).create().startCommand(0, 1)
        assertTrue(until { AppDriver.texts().containsAll(listOf("现在升级", "以后原价购买")) })
        AppDriver.click("以后原价购买")
        AppDriver.click("立即创作")
        assertTrue(until { AppDriver.current() is MainActivity && shows(R.id.wealLayout) })
        AppDriver.clickId(R.id.wealLayout)
        assertTrue(until { shows(R.id.aliView) })
    }
}
