/*
 * Models a push message payload: custom carries a type string, an Item with the window's content
 * and styling, and ops_receipt_properties with a project id and request id. Every nested class is
 * Serializable, so the whole tree can be Java-serialized together.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class PushBean :NetBase(){
    var custom: Custom? = null
    class Custom :Serializable{
        var type: String? = null
        var data: Item? = null
        var ops_receipt_properties: Propertie?=null
        class Propertie :Serializable{
            var ops_project_id: Int?=null

            var ops_request_id: String?=null
        }
        class Item :Serializable{
            var id: Int? = null
            var wondow_type: String? = null
            /**
             * need_pay defaults to false, so a payload without it reads as not needing payment.
             */
            var need_pay: Boolean = false
            var bg_pic: String? = null
            var extra: Extra? = null
            var link_type: String? = null

            class Extra  :Serializable{
                var diff_price: Int? = null
                var price: Int? = null
                /**
                 * count_down is a nullable Long; null means the payload gave no countdown.
                 */
                var count_down: Long? = null
                var pic: String? = null
                var shrink_pic: String? = null
                var id: String? = null
                var title: String? = null
                var font_color: String? = null

                /**
                 * The fold_ colors form a second set beside font_color and countdownbg_color,
                 * paired with fold_type.
                 */
                var countdownbg_color: String? = null
                var fold_type: String? = null
                var fold_font_color: String? = null
                var fold_countdownbg_color: String? = null
                var fold_inner_border_color: String? = null

                var botton_cancel_text: String? = null
                var botton_ok_text: String? = null
                var botton_pic: String? = null

            }
        }
    }
}
