/*
 * Response wrapper for a saved voice record: a nullable Item whose items list holds Bean entries
 * with speaker, text and start and end times.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

import java.io.Serializable
import java.util.Date

class VoiceSaveBean : NetBase() {
    var data: Item? = null

    class Item : Serializable {
        /**
         * add_time must parse into a java.util.Date.
         */
        var add_time: Date? = null
        var content: String? = null
        var id: Int? = null
        var items: List<Bean>? = null
        var status: String? = null
        var text: String? = null
        var type: String? = null
        var voice_name: String? = null
        var voice_size: String? = null
        var voice_time: String? = null
        var voice_url: String? = null

        class Bean : Serializable {
            var id: Int? = null
            var changeName: String? = null
            var changeContent: String? = null
            var speaker: SpeakerBean? = null
            var text: String? = null
            /**
             * start_time and end_time are nullable Longs, so an entry may lack either bound.
             */
            var start_time: Long? = null
            var end_time: Long? = null
        }
    }
}
