/*
 * Groups items by a type string: data is a list of DataEntity, and each one holds its own list of
 * Item entries with cover, page count, size and collection time.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable
import java.util.Date

class PptBean : NetBase() {

    var data: List<DataEntity>? = null

    class DataEntity : Serializable {

        var type: String? = null
        var list: List<Item>? = null

        class Item : Serializable {

            var id: Int? = null
            var cover: String? = null
            var page_count: Int? = null
            var title: String? = null
            /**
             * Width and height default to 1, not 0, so their ratio is still defined when either
             * one is left unset.
             */
            var width = 1
            var height = 1

            var isSelected = false
            var isVisible = false
            var collect_time: Date? = null
        }
    }
}
