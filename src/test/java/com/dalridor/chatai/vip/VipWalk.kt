/*
 * VIP test helpers: until polls AppDriver.waitTicking (15 s default); shows checks every window
 * root for a shown view.
 */
package com.dalridor.chatai.vip

import android.view.View
import com.dalridor.chatai.AppDriver

/** Lets time pass until [cond]: after toMain frames (and the tasks waiting on them) run only as the clock moves. */
internal fun until(timeoutMs: Long = 15000, cond: () -> Boolean) = AppDriver.waitTicking(timeoutMs, 50, cond)

internal fun shows(id: Int) = AppDriver.roots().any { it.findViewById<View>(id)?.isShown == true }
