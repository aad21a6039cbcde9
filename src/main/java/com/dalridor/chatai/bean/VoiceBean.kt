/*
 * Response wrapper holding a nullable list of Item voice records, each serializable, with server
 * fields plus local state.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

import java.io.Serializable
import java.util.Date

class VoiceBean : NetBase() {
    var data: List<Item>? = null

    class Item : Serializable {
        /**
         * add_time is typed java.util.Date, so whichever parser fills it must convert the raw
         * value to a Date.
         */
        var add_time: Date? = null
        var cluster: String? = null
        var cluster_name: String? = null
        var content: String? = null
        var id: Int? = null
        var status: String? = null
        var text: String? = null
        var type: String? = null
        var voice_name: String? = null
        var voice_size: String? = null
        var voice_time: String? = null
        var voice_url: String? = null

        var intoTime: Long? = null

        //是否选中
        var isSelected: Boolean = false
    }
}
