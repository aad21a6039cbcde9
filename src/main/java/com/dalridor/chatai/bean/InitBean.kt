/*
 * Models the response of an initialisation request as a NetBase subclass whose data field carries
 * a flat set of configuration values, each held as a nullable String.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class InitBean : NetBase() {


    /**
     * Stays null when the response has no data object, so callers must null-check it before
     * reading any setting.
     */
    var data: DataEntity? = null

    /**
     * Every property is a nullable String with no default, so a missing key reads as null and any
     * non-text value has to be parsed by the caller.
     */
    class DataEntity : Serializable {
        var search_ads: String? = null
        var hot_search: String? = null
        var roles: String? = null
        var roles_v2: String? = null
        var types: String? = null
        var vip_page_tag_top: String? = null
        var vip_page_tag_bottom: String? = null
        var vip_page_benefits: String? = null
        var vip_page_benefits_v2: String? = null
        var vip_page_benefits_v3: String? = null
        var draw_cost: String? = null
        var content_feedback: String? = null
        var ppt_tpl_type: String? = null
        var request_time:String? = null
        var search_hot_kinds: String? = null
        var search_hot_ppts: String? = null
        var chat_config: String? = null
        var voice_text_type: String? = null
        var voice_text_language: String? = null
        var interests: String? = null
        var gallery_tags: String? = null
        var android_spec_switch: String? = null
        var pay_lifetime_pic_v2: String? = null
        var goods_month_moveup: String? = null
        var goods_vip_moveup: String? = null
        var moveup_vip_popup_payment: String? = null
        var welfare_popup_disable: String? = null
    }
}
