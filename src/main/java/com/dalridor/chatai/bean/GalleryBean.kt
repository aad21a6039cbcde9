/*
 * Extends NetBase with a list of gallery entries. Each entry is a flat Serializable record of
 * nullable strings plus an optional Int id.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class GalleryBean : NetBase() {
    var data: List<DataEntity>? = null

    class DataEntity:Serializable {
        var id: Int? = null
        var title: String? = null
        var list_pic: String? = null
        var detail_pic: String? = null
        var style: String? = null
        var tags: String? = null
        var add_time: String? = null
        var show_prompts: String? = null
        var admin_work_name: String? = null
        var author: String? = null
        var avatar: String? = null
        var ratio: String? = null
    }
}
