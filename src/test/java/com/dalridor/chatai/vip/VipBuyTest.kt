package com.dalridor.chatai.vip

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ppt.toHome
import com.dalridor.chatai.ppt.toast
import com.dalridor.chatai.ui.activity.VipActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 39: buy VIP from the Me tab; every payment ends unpaid here (the Alipay stand-in answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class VipBuyTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun everyPaymentEndsUnpaid() {
        toHome()
        AppDriver.clickId(R.id.meLayout)
        assertTrue(until { shows(R.id.buyBtn) })
        AppDriver.clickId(R.id.buyBtn)
        // The day's coupon comes first, on the plan the server selects
        assertTrue(until { AppDriver.current() is VipActivity && AppDriver.texts().contains("年卡会员") && shows(R.id.bodyLayout) })
        AppDriver.clickId(R.id.closeIv)
        AppDriver.click("月卡会员")
        AppDriver.clickId(R.id.aliBtn)
        AppDriver.clickId(R.id.getView)
        assertTrue(until { toast() == "支付失败" })
        // Leaving offers a retention deal; its unpaid order brings the second offer
        ShadowToast.reset()
        AppDriver.clickId(R.id.backIv)
        assertTrue(until { shows(R.id.diffLayout) && AppDriver.texts().contains("￥10") })
        AppDriver.clickId(R.id.nextTv)
        assertTrue(until { toast() == "支付失败" && shows(R.id.bodyIv) && AppDriver.current() is VipActivity })
    }
}
