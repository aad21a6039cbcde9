/*
 * Holds one chat exchange: question and answer text with optional pictures, a timestamp, session
 * and chat ids, search results and a think section, plus several local Boolean flags. Both it and
 * SearchItem implement Serializable.
 */
package com.dalridor.chatai.bean

import java.io.Serializable
import java.util.Date

class ChatBean : Serializable {
    var id: Int = 0
    var question: String? = null
    var answer: String? = null
    var add_time: Date? = null
    var session_id: Int? = null
    var type: Int = 0
    var title: String? = null
    var message: String? = null

    var isLoading: Boolean = false

    var status: String? = null
    var tokens: Int? = null
    var chat_id: Int = 0

    var question_pics: List<String>? = null
    var answer_pics: List<String>? = null
    var is_hide: Boolean = false

    var search: List<SearchItem>? = null

    var think: String? = null
    var isGood: Boolean = false

    var is_truncated: Boolean = false


    var expandThink: Boolean = false
    var expandSearch: Boolean = false

    var sentence_id: Int = 0


    var outline_id: Int = 0


    //ppt数据
    var outline: List<PptListItemBean>? = null


    var isRepeat: Boolean = false

    /**
     * 是否开启了网络搜索
     */
    var netsearch_state = false

    var exampleBean: ExampleBean.DataEntity? = null

    var isBed: Boolean = false


    /**
     * One search result entry with a title and a url, both nullable.
     */
    class SearchItem : Serializable {
        var title: String? = null
        var url: String? = null
    }


}
