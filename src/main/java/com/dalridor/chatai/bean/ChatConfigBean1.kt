/*
 * Nullable text, icon and tip strings; ChatConfigBean nests three of these.
 */
package com.dalridor.chatai.bean

data class ChatConfigBean1(
    var text: String?,
    var icon: String?,
    var tip: String?
)
