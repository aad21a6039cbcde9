/*
 * Plain mutable data class of nullable strings for a top area and a button, plus three nested
 * ChatConfigBean1 groups.
 */
package com.dalridor.chatai.bean

data class ChatConfigBean(
    var top_icon_new: String?,
    var top_icon: String?,
    var top_title: String?,
    var top_text: String?,
    var button_icon: String?,
    var button_tip: String?,
    var button_text: String?,
    var button_think: ChatConfigBean1?,
    var button_search: ChatConfigBean1?,
    var button_ppt: ChatConfigBean1?
)
