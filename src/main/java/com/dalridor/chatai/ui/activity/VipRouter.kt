/*
 * Passes its arguments unchanged to VipActivity.startVip, with isClick defaulting to false and
 * firstLunchTab to null.
 */
package com.dalridor.chatai.ui.activity

import android.content.Context

import com.dalridor.chatai.bean.TrackBean

object VipRouter {
fun startVip(
    context: Context,
    trackBean: TrackBean,
    isClick: Boolean? = false,
    firstLunchTab: String? = null,
) = VipActivity.startVip(
    context = context,
    trackBean = trackBean,
    isClick = isClick,
    firstLunchTab = firstLunchTab
)
}
