/*
 * Pairs the list of tool names with a single KindItem.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

/**
 * 搜索底部工具列表
 */
class SearchFooter : Serializable {

    var tools: List<String>? = null
    var item: KindItem? = null
}
