/*
 * Wraps a sample document response: kind reuses KindDetailBean.DataEntity, while data maps string
 * keys to string values.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable
import java.util.HashMap

class SampleDocBean: NetBase() {

    var data: DataEntity? = null


    class DataEntity : Serializable {
        var kind: KindDetailBean.DataEntity? = null
        var data: HashMap<String,String>? = null
    }
}
