/*
 * Nests a list of named ListItem groups under one nullable Bean, and each group holds its own list
 * of ParamsListItem entries.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class PptExtraBean : NetBase() {
    var data: Bean? = null

    class Bean : Serializable {
        var list: List<ListItem>? = null

        class ListItem : Serializable {
            var id: Int? = null
            var name: String? = null
            var paramsList: List<ParamsListItem>? = null
        }
    }
}
