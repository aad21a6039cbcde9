/*
 * Serializable document record; id and word_count default to 0, while kind_id, tag_list and all
 * strings start null.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class DocBean : Serializable {
    var id: Int = 0
    var kind_id: Int? = null
    var title: String?=null
    var intro: String?=null
    var pdf_url: String?=null
    var html_url: String?=null
    var file_url: String?=null
    var first_page_pic: String?=null
    var word_count: Int = 0
    var tag_list: MutableList<Int>?=null
}
