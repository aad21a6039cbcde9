/*
 * Holds one tag node in a tree. Its sub_tags list nests more nodes of the same type, so
 * serializing one node carries its whole tree with it.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class ExampleSubBean : Serializable {

    var id: Int? = null

    var name: String? = null

    var selected_icon: String? = null

    var icon: String? = null

    var docs: List<DocBean>? = null

    var sub_tags: List<ExampleSubBean>? = null

    var parent_id: Int? = null

    var level: Int? = null

    var doc_count: Int = 0

    var intro: String? = null

}
