/*
 * Extends NetBase with a data payload of purchase options, popups and headers, all Serializable
 * and nested inside DataEntity. Nearly every field is nullable, so readers must check each level.
 * The exceptions are the Boolean flags and duration, which have fixed starting values.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class GoodBean : NetBase() {
    var data: DataEntity? = null

    class DataEntity : Serializable {
        var id: Int? = null
        var vipList: List<Item>? = null
        var payWay: PayType? = null
        var extraInfo:Boolean = false
        var firstRetrievePopup: PopuItem? = null
        var secondRetrievePopup: PopuItem? = null
        /**
         * Inside DataEntity, Header resolves to the nested class below, not to the top-level
         * com.dalridor.chatai.bean.Header.
         */
        var headers: List<Header>? = null

        /**
         * One purchase option. Most fields are nullable strings or Ints, while its non-null
         * Booleans start as false.
         */
        class Item : Serializable {
            var id: String? = null
            var type: String? = null
            var title: String? = null
            var subtitle1_num: String? = null
            var subtitle1_text: String? = null
            var subtitle2: String? = null
            var is_selected: Boolean = false
            var select_subtitle: String? = null
            var price: Int? = null
            var source_price: Int? = null
            /**
             * Unlike the other flags, this one is nullable, so an absent value stays null instead
             * of becoming false.
             */
            var is_show_source:Boolean? = null
            var intro: String? = null
            var benefits: List<Int>? = null
            var benefits_v3: List<Int>? = null
            var benefits_intro: String? = null
            var benefits_pic: String? = null
            var is_sign: Boolean = false
            /**
             * Item refers to its own type here, so options can nest one level or more deep.
             */
            var normal_vip: Item? = null
            var button_off: String? = null
            var off_text: String? = null
            var add_score: Int? = null
            var show_bottom_score_bg: Boolean = false
            var tag: String? = null
            var title1: String? = null
            var title2: String? = null
            var title3: String? = null
            var title1_v1: String? = null
            var title1_v1_bg: String? = null
            var show_price_str: String? = null
            var original_price_str: String? = null
        }
        /**
         * Popup record that links back to an Item through normal_vip and carries a nullable Long
         * countdown.
         */
        class PopuItem : Serializable {

            var id: String? = null
            var title: String? = null
            var pic: String? = null
            var price: Int? = null
            var normal_vip: Item? = null
            var diff_price: Int? = null
            var is_sign: Boolean = false
            var count_down: Long? = null
        }
        class Header : Serializable {
            var title1: String? = null
            var title2: String? = null
            var name: String? = null
            var icon: String? = null
            var pic: String? = null
            var video: String? = null
            /**
             * Its type is Int, inferred from the literal, and it starts at 10000 instead of null.
             */
            var duration = 10000
        }
    }
}
