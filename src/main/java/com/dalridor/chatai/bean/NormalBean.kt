/*
 * Response listing items, each with a picture, an optional link made of an id and a type, and
 * hide_duration; hide_duration and both id fields default to 0.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class NormalBean : NetBase() {


    var data: List<Item>? = null

    class Item : Serializable {
        var hide_duration = 0
        var id = 0
        var link: Bean? = null
        var pic: String? = null

        class Bean : Serializable {
            var id = 0
            var type: String? = null
        }
    }
}
