/*
 * Holds one DataEntity describing an item with an author, a cover, pictures, tags, a type, a
 * collection flag and a file URL.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class PptDetailBean : NetBase() {

    var data: DataEntity? = null

    class DataEntity : Serializable {

        var id: Int? = null
        var author_header: String? = null
        var author_name: String? = null
        var cover: String? = null
        var title: String? = null
        /**
         * Width and height start at 1, so a ratio computed from them cannot divide by zero when
         * they are left unset.
         */
        var width = 1
        var height = 1
        var picList: List<String>? = null // pics
        var searchTagList: List<String>? = null // tags
        var type: String? = null
        var is_collect:Boolean = false
        var file_url:String? = null
    }
}
