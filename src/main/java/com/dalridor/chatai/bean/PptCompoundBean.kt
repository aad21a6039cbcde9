/*
 * Carries one Item with a title, pictures, a page count, status strings, a file location and an
 * add time, plus a nested Commands tree. Commands holds a list of Command entries and two URLs.
 * Each Command names a type, a source and a target, and may carry a list of Part entries.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable
import java.util.Date

class PptCompoundBean : NetBase() {

    var data: Item? = null

    class Item : Serializable {

        var id: Int? = null
        var title: String? = null
        var list_pic: String? = null
        var page_count: Int? = null
        var status: String? = null
        var content: String? = null
        var tool_status: String? = null
        var file_url: String? = null
        var file_name: String? = null
        var add_time: Date? = null

        /**
         * Both flags start as false when no value is set.
         */
        var isSelected: Boolean = false
        var isVisible: Boolean = false
        var tpl_id:Int? = null
        var page_pics:String? = null
        /**
         * Null when absent. Otherwise, individual Part entries are reached through commands and
         * then through each Command's parts list, and either list may itself be null.
         */
        var commands:Commands? = null
        var try_url:String? = null
        var try_pic:String? = null

        class Commands:Serializable{
            var commands:List<Command>? = null
            var data_url:String? = null
            var tpl_url:String? = null

            class Command:Serializable{
                var type:String? = null
                var source:String? = null
                var target:String? = null
                var parts:List<Part>? = null
                class Part:Serializable{
                    var s:Int? = null
                    var l:Int? = null
                    var k:String? = null
                }
            }
        }
    }
}
