/*
 * Walks VIP purchase from the Me tab through each payment path with every order ending unpaid. The
 * paths are the day's coupon, a monthly subscription signed through an outside page, a one-off
 * month card, and the offers shown on leaving. The Alipay package is registered as installed so
 * that its payment path is offered.
 */
package com.dalridor.chatai.vip

import android.content.pm.PackageInfo
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.ppt.toHome
import com.dalridor.chatai.ppt.toast
import com.dalridor.chatai.ui.activity.MainActivity
import com.dalridor.chatai.ui.activity.VipActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Buy VIP from the Me tab; every payment ends unpaid here (the Alipay stand-in answers unpaid). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class VipBuyTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    @Test
    fun everyPaymentEndsUnpaid() {
        toHome()
        // This user has Alipay installed (WeChat pay, not installed here, shows nothing)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        AppDriver.clickId(R.id.meLayout)
        assertTrue(until { shows(R.id.buyBtn) })
        AppDriver.clickId(R.id.buyBtn)
        // The day's coupon comes first, on the plan the server selects
        assertTrue(until { AppDriver.current() is VipActivity && AppDriver.texts().contains("年卡会员") && shows(R.id.bodyLayout) })
        // Closes the coupon window, leaving the plan list below it.
        AppDriver.clickId(R.id.closeIv)
        // The monthly subscription is signed on Alipay's page; back from it the page asks the sign status and closes unsigned
        assertTrue(until { AppDriver.texts().contains("连续包月") && !shows(R.id.couponIv) })
        AppDriver.click("连续包月")
        Thread.sleep(900)
        AppDriver.clickId(R.id.getView)
        // A condition that never holds, so this just lets about 3000 pass.
        until(3000) { false }
        // Leaving the app and coming back makes the page ask for the sign status.
        AppDriver.awayAndBack()
        assertTrue(until { AppDriver.current() is MainActivity })
        // Back on MainActivity, buyBtn opens the VIP page again.
        AppDriver.clickId(R.id.buyBtn)
        assertTrue(until { AppDriver.current() is VipActivity && AppDriver.texts().contains("月卡会员") })
        AppDriver.click("月卡会员")
        AppDriver.clickId(R.id.aliBtn)
        Thread.sleep(900)
        AppDriver.clickId(R.id.getView)
        assertTrue(until { toast() == "支付失败" })
        // Leaving offers a retention deal; its unpaid order brings the second offer
        ShadowToast.reset()
        AppDriver.clickId(R.id.backIv)
        assertTrue(until { shows(R.id.diffLayout) && AppDriver.texts().contains("￥10") })
        // nextTv takes the retention deal, and that order also ends unpaid.
        AppDriver.clickId(R.id.nextTv)
        assertTrue(until { toast() == "支付失败" && shows(R.id.bodyIv) && AppDriver.current() is VipActivity })
    }
}
