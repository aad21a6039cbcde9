/*
 * Serializable record of one user work, holding server fields and nullable counts.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class UserWork : Serializable {
    var add_time: String? = null
    var admin_work_id: Int? = null
    var admin_work_name: String? = null
    var detail_pic: String? = null
    var id: Int? = null
    var list_pic: String? = null
    var status: String? = null
    var type: Int? = null
    var user_id: Int? = null
    var work_id: Int? = null
    var redraw_count: Int? = null
    var extend_count: Int? = null
    var hd_count: Int? = null

    /**
     * These two flags default to false rather than null.
     */
    var isSelected: Boolean = false

    var isVisible: Boolean = false
    /**
     * Nullable Booleans, so null is a third state separate from false.
     */
    var canHD: Boolean? = null
    var canExtend: Boolean? = null
    var canRedraw: Boolean? = null

}
