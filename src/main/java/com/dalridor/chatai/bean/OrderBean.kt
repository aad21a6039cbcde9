/*
 * Order response whose data object carries payment-signing fields, an order id, a url and goods
 * text, all as nullable Strings.
 */
package com.dalridor.chatai.bean

import com.alibaba.fastjson.annotation.JSONField
import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class OrderBean : NetBase() {

    var data: DataEntity? = null

    class DataEntity : Serializable {


        var appId: String? = null
        var nonceStr: String? = null
        var orderId: String? = null
        /**
         * package is a Kotlin keyword, so the property is named packages, and Fastjson's JSONField
         * maps it to the JSON key package.
         */
        @JSONField(name = "package")
        var packages: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var sign: String? = null
        var signStatus: String? = null
        var timeStamp: String? = null
        var url: String? = null
        var body: String? = null
        var vipType: String? = null

        var goods_content: String? = null
        var content: String? = null

    }
}
