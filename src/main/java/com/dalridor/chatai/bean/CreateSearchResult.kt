/*
 * Serializable result with kind lists, a ppt entry and a tool list that getTool narrows to
 * supported names.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class CreateSearchResult : Serializable {

    var data : Result?=null

    class Result: Serializable {
        var list:MutableList<KindItem>?=null
        var default_list:MutableList<KindItem>?=null
        var tools:MutableList<String>?=null
        // Only the tools this client supports
        fun getTool():MutableList<String>?{
            // Null tools gives null, not an empty list; otherwise a new filtered list in original
            // order, so [chat, x, ocr] gives [chat, ocr].
            val arr: MutableList<String> = tools ?: return null
           return arr.filter { i ->
                i == "ocr" || i == "asr" || i == "img2pdf" || i == "img2doc" || i == "img2txt"|| i == "summary"|| i== "chat"
            }.toMutableList()
        }
        var ppt:KindItem?=null
    }
}
