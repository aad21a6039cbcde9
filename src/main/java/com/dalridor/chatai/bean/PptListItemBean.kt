/*
 * Forms a tree: each node has a title, content and optional child nodes of the same type.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class PptListItemBean : Serializable{
    var title:String? = null
    var content:String? = null
    var children:ArrayList<PptListItemBean>? = null
}
