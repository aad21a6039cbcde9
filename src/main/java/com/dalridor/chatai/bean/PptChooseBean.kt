/*
 * Carries a flat list of Item entries. Each has an integer id that defaults to 0, two pictures, a
 * title, an intro, an author name and header, and a vip_type string.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class PptChooseBean : NetBase() {

    var data: List<Item>? = null

    class Item : Serializable {

        var id = 0
        var detail_pic: String? = null
        var list_pic: String? = null
        var title: String? = null
        var intro: String? = null
        var author_name: String? = null
        var author_header: String? = null
        var vip_type: String? = null

    }
}
