/*
 * Tests UserCenter's login and VIP checks. One test signs in through the server started for the
 * class and has that server grant VIP. The other sets UserCenter.user directly to probe each
 * check.
 */
package com.dalridor.chatai.user

import backend.BackendServer
import com.dalridor.chatai.AppDriver
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserCenterTest {
    companion object {
        /**
         * Kept so a test can change the server's records, as makeVip does.
         */
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun server() {
            server = AppDriver.startServer()
        }
    }

    /** A device login signs in this device's account; once the server makes it VIP, the app sees it. */
    @Test
    fun deviceLoginThenVipFromTheServer() = runBlocking {
        var reply: String? = null
        // The callback records the reply's msg, which is checked only at the end.
        UserCenter.login { reply = it.msg }
        val user = UserCenter.user!!
        assertTrue(user.id > 0)
        assertFalse(UserCenter.isVip())
        assertTrue(server.makeVip(user.id.toString()))
        // Reloads the user from the server; the id must stay the same and VIP must now show.
        UserCenter.updateUserInfoV2 { }
        assertEquals(user.id, UserCenter.user!!.id)
        assertTrue(UserCenter.isVip())
        assertTrue(reply != null)
    }

    /** The VIP checks read the user's type and expiry date. */
    @Test
    fun vipChecksFollowTheUsersFields() {
        val future = Date(System.currentTimeMillis() + 86_400_000)
        // Builds a user with id 1 and the given plan type and expiry.
        fun user(type: String?, expire: Date?) = User().apply { id = 1; vip_type = type; vip_expire = expire }

        UserCenter.user = user("lifetime", null)
        assertTrue(UserCenter.isVip() && UserCenter.isLifeVip() && !UserCenter.isMonthOrNullVip())
        UserCenter.user = user("month", future)
        assertTrue(UserCenter.isVip() && !UserCenter.isLifeVip() && UserCenter.isMonthOrNullVip())
        // An expiry one second in the past makes a year plan not VIP, yet isMonthOrNullVip still
        // returns true for it.
        UserCenter.user = user("year", Date(System.currentTimeMillis() - 1000))
        assertFalse(UserCenter.isVip())
        assertTrue(UserCenter.isMonthOrNullVip())
        // A null type is not VIP, even with a future expiry.
        UserCenter.user = user(null, future)
        assertFalse(UserCenter.isVip())
    }
}
