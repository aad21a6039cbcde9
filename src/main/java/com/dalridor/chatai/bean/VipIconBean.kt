/*
 * Serializable item with id, icon and text fields, plus a selected flag that defaults to false.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class VipIconBean : Serializable {
    var id: Int? = null
    var icon: String? = null
    var title: String? = null
    var text: String? = null
    var subtitle: String? = null
    var selected: Boolean = false
}
