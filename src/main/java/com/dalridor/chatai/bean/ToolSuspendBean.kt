/*
 * data starts as an empty Data, so until a reply fills it, status reads 0, which is not open, and
 * tool is null.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

/**
 * Reply of checktool when asked whether a tool is paused: status 1 means it is open, with the tool.
 */
class ToolSuspendBean : NetBase() {
    var data = Data()

    class Data : Serializable {
        var status = 0
        var tool: Tool? = null
    }

    class Tool : Serializable {
        var id = 0
        var category_id = 0
        var title: String? = null
        var keyword: String? = null
    }
}
