/*
 * Extends NetBase with a data payload describing guide content: a list of steps, page strings,
 * interest id lists and one question item. Steps, options and icons are each nested Serializable
 * classes, and every list and object may be null.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class GuideBean : NetBase() {
    var data: Bean? = null

    class Bean : Serializable {
        var steps: List<Step>? = null
        var pages: List<String>? = null
        var interests: Interest? = null
        /**
         * Item here is GuideBean.Bean.Item, a separate type from GoodBean's Item.
         */
        var question: Item? = null

        /**
         * Holds two separate nullable Int lists. Nothing here checks that selected_ids is drawn
         * from ids.
         */
        class Interest : Serializable {
            var selected_ids: List<Int>? = null
            var ids: List<Int>? = null
        }

        /**
         * One guide step, which holds its own nullable list of key, text and icon options.
         */
        class Step : Serializable {
            var key: String? = null
            var type: String? = null
            var title1: String? = null
            var title2: String? = null
            /**
             * Non-null and false unless set.
             */
            var is_skip: Boolean = false
            var options: List<Option>? = null

            class Option : Serializable {
                var key: String? = null
                var text: String? = null
                var icon: String? = null
            }
        }

        /**
         * Question content whose icons are text and icon string pairs.
         */
        class Item : Serializable {
            var question_banner: String? = null
            var title: String? = null
            var question_placeholder: String? = null
            var example: String? = null
            var question_icon: List<Icon>? = null

            class Icon : Serializable {
                var text: String? = null
                var icon: String? = null
            }
        }
    }
}
