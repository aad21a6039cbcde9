// Stand-in for Umeng one-tap verify (not served): one-tap login is unavailable, so every check and token request fails.
package com.umeng.umverify

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import org.json.JSONObject

class UMVerifyHelper private constructor(private val context: Context, private var listener: UMTokenResultListener?) {
    private val failure = JSONObject().put("code", CODE_UNAVAILABLE).put("msg", "one-tap login unavailable").toString()

    private fun fail() = Handler(Looper.getMainLooper()).post { listener?.onTokenFailed(failure) }

    /**
     * The key is dropped here, while the real helper needs it set before any check or token
     * request.
     */
    fun setAuthSDKInfo(info: String?) {}

    fun setLoggerEnable(enable: Boolean) {}

    fun checkEnvAvailable(type: Int) = fail()

    fun accelerateLoginPage(timeout: Int, listener: UMPreLoginResultListener) = listener.onTokenFailed("", failure)

    fun releasePreLoginResultListener() {}

    fun setAuthListener(listener: UMTokenResultListener?) {
        this.listener = listener
    }

    fun getLoginToken(context: Context, timeout: Int) = fail()

    fun addAuthRegisterXmlConfig(config: UMAuthRegisterXmlConfig) {}

    fun removeAuthRegisterXmlConfig() {}

    fun addAuthRegistViewConfig(id: String, config: UMAuthRegisterViewConfig) {}

    fun removeAuthRegisterViewConfig() {}

    fun setUIClickListener(listener: UMAuthUIControlClickListener) {}

    fun setAuthUIConfig(config: UMAuthUIConfig) {}

    fun hideLoginLoading() {}

    fun quitLoginPage() {}

    // The SIM's operator: CMCC, CUCC, CTCC, or "" when unknown.
    fun getCurrentCarrierName(): String = when ((context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperator) {
        "46000", "46002", "46004", "46007", "46008" -> "CMCC"
        "46001", "46006", "46009" -> "CUCC"
        "46003", "46005", "46011" -> "CTCC"
        else -> ""
    }

    companion object {
        const val CODE_UNAVAILABLE = "600002"

        /**
         * Builds a new helper on each call here, unlike the real getInstance, which hands back one
         * shared helper.
         */
        @JvmStatic
        fun getInstance(context: Context, listener: UMTokenResultListener?) = UMVerifyHelper(context.applicationContext, listener)
    }
}
