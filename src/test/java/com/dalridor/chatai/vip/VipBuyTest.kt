package com.dalridor.chatai.vip

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 39: buy VIP from the VIP page; every payment ends unpaid here (the Alipay stand-in answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class VipBuyTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    // The VIP page replays its intro animation forever: frames run only as time is let pass
    private fun until(cond: () -> Boolean) = AppDriver.waitFor(15000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); cond()
    }

    private fun on(screen: String) = until { AppDriver.current().javaClass.simpleName == screen }

    private fun shows(id: Int) = AppDriver.roots().any { it.findViewById<View>(id)?.isShown == true }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Picks the month plan, pays with Alipay and waits for the result. */
    private fun payMonthWithAlipay() {
        ShadowToast.reset()
        assertTrue(until { AppDriver.texts().contains("月卡会员") })
        AppDriver.click("月卡会员")
        AppDriver.clickId(R.id.aliBtn)
        AppDriver.clickId(R.id.getView)
        assertTrue(until { toast() == "支付失败" })
    }

    @Test
    fun everyPaymentEndsUnpaid() {
        ShadowChoreographer.setPaused(true)
        AppDriver.launch()
        assertTrue(until { AppDriver.texts().contains("同意") })
        AppDriver.click("同意")
        assertTrue(on("GuideActivity"))
        AppDriver.clickId(R.id.jumpIv)
        assertTrue(on("LoginActivity"))
        AppDriver.clickId(R.id.lookTv)
        assertTrue(until { AppDriver.texts().contains("你的身份是？") })
        AppDriver.click("学生")
        AppDriver.click("下一步")
        assertTrue(until { AppDriver.texts().contains("你想用AI做什么？") })
        AppDriver.click("职场写作")
        AppDriver.click("下一步(1/3)")
        assertTrue(until { AppDriver.texts().contains("文档") })
        AppDriver.click("文档")
        assertTrue(until { shows(R.id.startView) && AppDriver.current().javaClass.simpleName == "AnswerEndActivity" })
        AppDriver.clickId(R.id.startView)
        // The onboarding offer: the day's coupon first, then an unpaid order leaves the page open
        assertTrue(on("VipActivity"))
        assertTrue(until { shows(R.id.couponIv) })
        AppDriver.clickId(R.id.closeIv)
        payMonthWithAlipay()
        assertEquals("VipActivity", AppDriver.current().javaClass.simpleName)
        AppDriver.clickId(R.id.backIv)
        assertTrue(on("MainActivity"))
        // From the Me tab: leaving offers a retention deal, and its unpaid order brings the second offer
        AppDriver.clickId(R.id.meLayout)
        AppDriver.clickId(R.id.buyBtn)
        assertTrue(on("VipActivity"))
        payMonthWithAlipay()
        ShadowToast.reset()
        AppDriver.clickId(R.id.backIv)
        assertTrue(until { shows(R.id.diffLayout) && AppDriver.texts().contains("￥10") })
        AppDriver.clickId(R.id.nextTv)
        assertTrue(until { toast() == "支付失败" && shows(R.id.bodyIv) })
    }
}
