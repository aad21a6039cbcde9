/*
 * Holds the tool list response and filters it to known tool names.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class ToolBean : NetBase() {


    var data: List<Item>? = null

    /**
     * Returns null when data is null; otherwise keeps, in order, items whose name is one of the
     * seven listed, so an item named "pdf" or with a null name is dropped.
     */
    fun getTool(): List<Item>? {
        return data?.filter {
            it.name in listOf("ocr", "asr", "img2pdf", "img2doc", "img2txt", "summary", "chat")
        }
    }

    class Item : Serializable {
        var name: String? = null
        var icon: String? = null
    }
}
