/*
 * Both values are null when the map is null or lacks the key.
 */
package com.dalridor.chatai.pay

/**
 * Reads the map Alipay's payV2 returns; resultStatus "9000" means paid.
 */
class PayResultParser(map: Map<String?, String?>?) {
    val resultStatus = map?.get("resultStatus")
    val result = map?.get("result")
}
