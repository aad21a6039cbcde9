/*
 * Mutable holder for one presentation's name, id, ordering list and content, all nullable.
 */
package com.dalridor.chatai.ui.template

class PptInfo {

    var ppt_name: String? = null
    var ppt_id: String? = null
    var ppt_sort: List<String>? = null
    var ppt_content: String? = null

}
