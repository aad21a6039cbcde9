/*
 * Holds one DataEntity with a title, content, status and an outline list of PptListItemBean trees,
 * plus collection state and a separate tool_status string.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable
import java.util.Date

class PptCreateBean : NetBase() {

    var data: DataEntity? = null

    class DataEntity : Serializable {
        var id: Int? = null
        var kind_id: Int? = null
        var title: String? = null
        var content: String? = null
        var page_title: String? = null
        var status: String? = null
        /**
         * Each entry may nest further entries through its children list, so walking the whole
         * outline needs recursion or a stack.
         */
        var outlines: List<PptListItemBean>? = null
        var think: String? = null
        var short_answer: String? = null

        // 收藏
        var is_collect: Boolean = false
        var collect_time:Date? = null


        var isVisible = false
        var isSelected = false

        var reCreateStatus: String? = null
        var tool_status:String? = null
    }
}
