/*
 * Collects app-wide constants plus three mutable score strings that stay null until assigned.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig

/**
 * Ids and keys of outside services are placeholders, never working keys. The agreement pages are
 * served by the app's own backend, at the host requests go to.
 */
object AppConfig {
    /**
     * A getter, not a stored value, so each read rebuilds the address from the current host;
     * trailing slashes on the host are trimmed first, avoiding a double slash before files.
     */
    val USER_AGREEMENT get() = page("agreement")
    val USER_PRIVACY get() = page("privacy")
    val USER_DESTROY_AGREEMENT get() = page("destroy")
    val VIP_AGREEMENT get() = page("vip")

    private fun page(name: String) = "${NetConfig.host.trimEnd('/')}/files/page/$name.html"

    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"
    const val WX_CORP_ID = "YOUR_WX_CORP_ID"
    const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
    const val UMENG_APP_SECRET = "YOUR_UMENG_APP_SECRET"
    const val TD_MATCH_ID = "YOUR_TD_MATCH_ID"

    // 绘画消耗积分，启动时由 draw_cost 配置填入
    var draw_score: String? = null
    var hd_score: String? = null
    var extend_score: String? = null
}
