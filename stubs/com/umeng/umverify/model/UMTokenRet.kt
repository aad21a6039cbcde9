// Stand-in for Umeng one-tap verify (not served): a token result read from its JSON.
package com.umeng.umverify.model

import org.json.JSONObject

class UMTokenRet(val code: String, val msg: String?, val token: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: String?) = JSONObject(json ?: "{}").let {
            UMTokenRet(it.optString("code"), it.optString("msg", null), it.optString("token", null))
        }
    }
}
