/*
 * Holds a list of score packages inside a NetBase response, each with id, name, pricing, score
 * amounts, intro, off and a platform string.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class ScoreGoodBean : NetBase() {


    var data: DataEntity? = null

    class DataEntity : Serializable {
        var list: List<Item>? = null

        class Item : Serializable {
            var id: String? = null
            var name: String? = null
            var price: Int? = null
            var intro: String? = null
            var off: String? = null
            var source_score:  Int? = null
            var add_score:  Int? = null
            var sign_price:  Int? = null
            /**
             * Both flags default to false when the response omits them.
             */
            var is_recommend = false
            var is_select = false
            var platform:String? = null
        }

    }
}
