/*
 * Holds a nullable last_tag id and a nullable tag_path list of integers.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class LinkTagBean : Serializable {
    var last_tag: Int? = null
    var tag_path: List<Int>? = null
}
