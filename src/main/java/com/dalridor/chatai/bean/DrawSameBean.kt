/*
 * NetBase response carrying a list of Data entries, each holding prompt, picture, style, ratio,
 * avatar and name strings plus wait counters.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

import java.io.Serializable

class DrawSameBean : NetBase() {

    var data: MutableList<Data>?=null

    class Data:Serializable {
        var show_prompts:String?=null
        var add_time:String?=null
        var wait_pic:String?=null
        /**
         * Waits and seconds come as init and current pairs, all nullable Ints.
         */
        var init_wait:Int?=null
        var avatar:String?=null
        var ratio:String?=null
        var id:Int?=null
        var current_wait:Int?=null
        var current_seconds:Int?=null
        var init_seconds:Int?=null
        var style:String?=null
        var name:String?=null
    }
}
