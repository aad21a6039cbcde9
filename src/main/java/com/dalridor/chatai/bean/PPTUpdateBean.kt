/*
 * Holds one nullable DataEntity on top of NetBase, describing a title, a picture, two prices, a
 * countdown and two button labels.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class PPTUpdateBean : NetBase() {

    var data: DataEntity? = null

    class DataEntity : Serializable {

        var id: String? = null
        var strategy_id: Int? = null
        var title: String? = null
        var pic: String? = null
        var price: Int? = null
        var diff_price:Int? = null
        var count_down: Int? = null
        var botton_cancel_text: String? = null
        var botton_ok_text: String? = null
        /**
         * Starts as false when no value is set, unlike the nullable fields around it.
         */
        var is_sign:Boolean = false
        var normal_vip: GoodBean.DataEntity.Item? = null
    }
}
