package com.dalridor.chatai.ui.home

import com.dalridor.chatai.ui.dialog.VipUpdateBean
import com.dalridor.chatai.ui.dialog.VipUpdateDialog
import com.dalridor.chatai.ui.dialog.VipUpdateTrackBean

/**
 * Creates an order for the selected goods when a pay way is chosen.
 */
private class ShowVipUpdatePayAction(
    private val dialog: VipUpdateDialog,
    private val bean: VipUpdateBean
) : Function2<String, VipUpdateTrackBean, Unit> {

    override fun invoke(payWay: String, trackBean: VipUpdateTrackBean) {
        val goods_id = bean.goods_id
        // A null goods id is passed as an empty string, along with a fixed source label and the
        // chosen pay way.
        dialog.createOrder(goods_id ?: "", "会员升级弹窗", payWay)
    }
}
