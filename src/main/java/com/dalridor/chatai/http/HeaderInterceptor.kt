/*
 * Adds a "cp" header to requests made through the Net library, except those whose URL contains the
 * openspeech host. The header value is a JSON string of client, device and user fields, gathered
 * fresh on each call from PrefsStore, UserCenter, AnalyticsTracker and device utilities. Outside
 * the production environment a "testTime" header with the current epoch milliseconds is added too.
 */
package com.dalridor.chatai.http

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.extension.AppContextHolder
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils
import com.dalridor.chatai.utils.NetworkUtils
import com.dalridor.chatai.utils.PackageUtils
import java.net.URLEncoder

class HeaderInterceptor(val context: Context) : RequestInterceptor {
    /**
     * 组装公共参数
     */
    private fun buildCpParams(context: Context): String {
        val jsonObject = JSONObject()
        jsonObject["clientType"] = "android"
        jsonObject["version"] = PackageUtils.getVersionCode(context)
        jsonObject["channel"] = AppUtils.getAppChannel(context)
        jsonObject["model"] = Build.MODEL

        val _oaid = PrefsStore.oaid
        // deviceId falls back to PrefsStore.UUID when oaid is null, blank or starts with "0000";
        // otherwise the oaid itself is used, e.g. oaid "abc1" gives deviceId "abc1".
        val _deviceId = if (_oaid.isNullOrBlank()) {
            PrefsStore.UUID
        } else {
            if (PrefsStore.oaid?.startsWith("0000") == true) PrefsStore.UUID else PrefsStore.oaid
        }
        jsonObject["deviceId"] = _deviceId
        jsonObject["appid"] = "com.dalridor.gg.chatai"
        jsonObject["timestamp"] = "" + System.currentTimeMillis()

        // 获取失败时不上报mac
        try {
            // If the MAC lookup throws or returns empty, the "mac" key is left out; otherwise the
            // value is URL-encoded, so each colon becomes %3A.
            val localMacAddress = NetworkUtils.getLocalMacAddress(AppContextHolder.APP_CONTEXT)
            if (!TextUtils.isEmpty(localMacAddress)) {
                jsonObject["mac"] = URLEncoder.encode(localMacAddress, "utf-8")
            }
        } catch (e: Throwable) {
        }
        // userId is present only when UserCenter.user is non-null, and distinct_id only when
        // AnalyticsTracker.sdk is set.
        UserCenter.user?.let {
            jsonObject["userId"] = it.id
        }
        val oAid = PrefsStore.oaid
        if (!TextUtils.isEmpty(oAid)) {
            jsonObject["oaid"] = oAid
        }

        jsonObject["androidId"] = PackageUtils.getAndroidId(AppContextHolder.APP_CONTEXT)
        jsonObject["ua"] = "android"
        AnalyticsTracker.sdk?.let {
            jsonObject["distinct_id"] = it.distinctId.toString()
        }

        return jsonObject.toJSONString()
    }

    override fun interceptor(chain: BaseRequest) {
        val url = chain.httpUrl
        // Matching is a substring test on the whole URL string, so any URL containing this prefix
        // skips both headers.
        if (url.toString().contains("https://openspeech.bytedance.com")) {
            return
        }

        val cp = buildCpParams(context)
        chain.addHeader("cp", cp.toString())

        if (!Api.productionEnvironment()) {
            chain.addHeader("testTime", System.currentTimeMillis().toString())
        }
    }
}
