/*
 * NetBase response carrying a nullable list of ChatBean entries in data.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class ChatListBean : NetBase() {
    var data: List<ChatBean>? = null
}
