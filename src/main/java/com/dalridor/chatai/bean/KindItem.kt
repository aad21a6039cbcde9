/*
 * Serializable summary of one kind, used by KindBean groups and KindSearchResult. Every field is
 * nullable except sort, which defaults to 0.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class KindItem : Serializable {
    var id: Int? = null
    var type_icon: String? = null
    var name: String? = null
    var type: String? = null
    var intro: String? = null
    var square_pic: String? = null
    var bg_pic: String? = null
    var list_pic: String? = null
    var list_pic_v2 : String? = null
    var list_pic_v3 : String? = null
    var hot_count: Int? = null
    var source: String? = null
    var sort: Int = 0

}
