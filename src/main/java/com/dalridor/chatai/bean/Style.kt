/*
 * Defines a style option with its ratio choices, examples and a display flag.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class Style : Serializable {
    /**
     * id, sort and model_id are non-null Ints defaulting to 0.
     */
    var id: Int = 0
    var name: String? = null
    var cover: String? = null
    var sort: Int = 0
    var model_id: Int = 0

    var ratioList: List<Ratio>? = null
    var example_ids: String? = null

    var exampleList: List<Example>? = null
    var display: Boolean = false
}
