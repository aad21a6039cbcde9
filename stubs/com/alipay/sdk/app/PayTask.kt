// Stand-in for the Alipay SDK (billing): every payment ends unpaid, as if the user cancelled.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {
    /**
     * Both arguments are ignored and no payment page opens, unlike the Alipay SDK, which starts
     * paying with them.
     */
    fun payV2(orderInfo: String?, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "result" to "")
}
