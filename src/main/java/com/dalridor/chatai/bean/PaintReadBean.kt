/*
 * Wraps one DataEntity whose only flag, unRead, stays false unless it is set.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class PaintReadBean : NetBase() {

    var data: DataEntity? = null

    class DataEntity : Serializable {

        var unRead = false
    }
}
