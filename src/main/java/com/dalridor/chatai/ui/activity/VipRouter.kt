package com.dalridor.chatai.ui.activity

import android.content.Context

import com.dalridor.chatai.bean.TrackBean

/**
 * Forwards unchanged to VipActivity.startVip, with the same defaults.
 */
fun startVip(
    context: Context,
    trackBean: TrackBean,
    isBack2Home: Boolean? = false,
    fromPage: String? = null,
) = VipActivity.Companion.startVip(
    context = context,
    trackBean = trackBean,
    isBack2Home = isBack2Home,
    fromPage = fromPage
)
