/*
 * Reads the device's network hardware address.
 */
package com.dalridor.chatai.utils

import android.content.Context
import java.net.NetworkInterface

object NetworkUtils {
    /**
     * The Wi-Fi interface's hardware address as aa:bb:.., or null when there is none to read.
     */
    fun getLocalMacAddress(context: Context): String? = runCatching {
        // Example: bytes 0x0a and 0xff give 0a:ff. A missing wlan0 interface or address gives
        // null, and so does any exception.
        NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { "%02x".format(it) }
    }.getOrNull()
}
