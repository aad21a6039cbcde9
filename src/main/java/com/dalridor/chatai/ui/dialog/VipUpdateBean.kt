/*
 * Serializable holder of goods id, price and pictures, all nullable and defaulting to null.
 */
package com.dalridor.chatai.ui.dialog

import java.io.Serializable

class VipUpdateBean : Serializable {
    var goods_id: String? = null
    var price: Int? = null
    var pics: List<Pic>? = null

}
