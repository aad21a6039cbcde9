/*
 * NetBase response whose data holds a nullable mutable list of Style entries.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

import java.io.Serializable

class DrawBean : NetBase() {

    var data: DataEntity?=null

    class DataEntity: Serializable {
        var styles: MutableList<Style>?=null
    }
}
