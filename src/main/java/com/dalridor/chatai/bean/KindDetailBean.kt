/*
 * Describes one kind in detail; its data object repeats several KindItem fields and adds parameter
 * items, two example lists and a batch limit.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class KindDetailBean : NetBase() {


    var data: DataEntity? = null

    class DataEntity : Serializable {

        /**
         * Numeric fields here are nullable Int with no default, so an absent value stays
         * distinguishable from zero.
         */
        var id: Int? = null
        var name: String? = null
        var type: String? = null
        var intro: String? = null
        var square_pic: String? = null
        var link: List<LinkBean>? = null
        var hot_count: Int? = null
        var create_type: String? = null
        var paramsList: List<ParamsListItem>? = null
        var exampleList: List<Example>? = null
        var pptExamples: List<Example>? = null
        var batch_limit: Int? = null

        /**
         * Serves both exampleList and pptExamples; content and kind_data both hold the same
         * key/value Content pairs.
         */
        class Example : Serializable {
            var id: Int? = null
            var title: String? = null
            var name: String? = null
            var content: List<Content>? = null
            var kind_id: Int? = null
            var kind_data: List<Content>? = null

            class Content : Serializable {
                var key: String? = null
                var value: String? = null

            }

        }
    }
}
