/*
 * Holds the fields reported with the upgrade dialog's analytics events.
 */
package com.dalridor.chatai.ui.dialog

import java.io.Serializable

class VipUpdateTrackBean : Serializable {
    var pop_type: Boolean? = null

    //老会员升级差价
    var disparity: Int? = null

    //弹窗展示次数
    var frequency: Int? = null
}
