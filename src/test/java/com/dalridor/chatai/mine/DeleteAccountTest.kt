/*
 * Logs in by phone, then deletes the account through both cancellation screens, checking each gate
 * before passing it. An unticked terms box toasts, and a blank reason keeps submit disabled. After
 * submission the app restarts at GuideActivity with a guest user whose id differs from the deleted
 * one.
 */
package com.dalridor.chatai.mine

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import com.dalridor.chatai.user.UserCenter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    companion object {
        lateinit var server: BackendServer
        @BeforeClass @JvmStatic
        fun server() { server = AppDriver.startServer() }
    }

    /** The terms box and a non-blank reason are needed; the server cancels the account and the app restarts at the guide as a new device user. */
    @Test
    fun deletingTheAccountRestartsAtTheGuideAsANewDeviceUser() {
        toMe()
        AppDriver.clickId(R.id.settingView)
        check(on("SettingActivity"))
        AppDriver.click("个人信息")
        check(on("LoginActivity"))
        loginByPhone(server, "13900139000")
        check(on("SettingActivity"))
        AppDriver.click("个人信息")
        check(on("InformationActivity"))
        // Kept so the final check can show the guest afterwards has a new id.
        val phoneUser = UserCenter.user!!.id
        AppDriver.clickId(R.id.logoutView)
        assertTrue(on("DestroyActivity"))
        AppDriver.clickId(R.id.destroyView)
        assertTrue(toasts().toString(), "请勾选并阅读条款" in toasts())
        AppDriver.clickId(R.id.privacyLayout)
        AppDriver.clickId(R.id.destroyView)
        assertTrue(on("DestroyActivity1"))
        val reason = AppDriver.current().findViewById<EditText>(R.id.editTv)
        // A reason of spaces only counts as blank.
        reason.setText("   ")
        assertFalse("a blank reason can't be sent", AppDriver.current().findViewById<View>(R.id.submitView).isEnabled)
        reason.setText("不再需要")
        // Lets real time pass so the submit tap is not dropped as a repeat.
        Thread.sleep(900)
        AppDriver.clickId(R.id.submitView)
        assertTrue(on("GuideActivity"))
        assertTrue(toasts().toString(), "已注销并保存意见" in toasts())
        // isVistor marks the new user as a guest.
        assertTrue(UserCenter.user!!.isVistor && UserCenter.user!!.id != phoneUser)
    }
}
