/*
 * Holds a PPT template search response, whose data carries a result list and a default_list of
 * items with title, cover, tags, size and page count.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class PptSearchBean : NetBase() {

    var data: DataEntity? = null

    class DataEntity : Serializable {


        var list: List<Item>? = null
        var default_list: List<Item>? = null
        class Item : Serializable {

            var id: Int? = null
            var title: String? = null
            var cover: String? = null
            var searchTagList: List<String>? = null
            /**
             * Width and height default to 1, not 0, so an item whose size is missing reads as 1 by
             * 1.
             */
            var width: Int = 1
            var height: Int = 1
            var page_count: Int? = null

        }
    }
}
