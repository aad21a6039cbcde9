/*
 * Response carrying a list of banner entries, each of which may hold a nested LinkBean with its
 * own id, type and data string.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class BannerBean : NetBase() {
    var data: List<DataEntity>? = null

    class DataEntity : Serializable {
        var id: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var pic: String? = null
        var link: LinkBean? = null
        var type: String? = null
        var place: String? = null
        /**
         * The only non-null field here; it stays 2000 unless a value is set.
         */
        var duration: Long = 2000


        class LinkBean : Serializable {
            var id: Int? = null
            var type: String? = null
            var data: String? = null
        }
    }
}
