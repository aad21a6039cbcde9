/*
 * Describes one parameter: its name and key, display and required flags, optional choices, a
 * length limit and which input aids (asr, ocr, file) are enabled.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class ParamsListItem : Serializable {
    var name: String? = null
    var key: String? = null
    var type: String? = null
    var other: String? = null
    var display = false
    var required = false
    var is_readonly = false
    var options: List<String>? = null
    var isSelect = false
    var selectlist: ArrayList<String>? = null
    /**
     * Nullable, so a missing limit stays distinct from a limit of zero.
     */
    var max_length: Int? = null
    var is_multi:Boolean = false
    var can_asr:Boolean = false
    var can_ocr:Boolean = false
    var can_file:Boolean = false
    var intro:String? = null
    var icon:String? = null
    var content:String? = null
}
