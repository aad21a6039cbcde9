package com.dalridor.chatai.user

import java.io.Serializable
import java.util.Date

/**
 * Carries token plus most fields of LoginData.UserInfoEntity. Every field type must stay
 * Serializable, or writing a User throws NotSerializableException.
 */
class User : Serializable {
    var token: String? = null
    var id: Long = 0
    var name: String? = null
    var phone_name: String? = null
    var avatar: String? = null   //用户头像

    var vip_expire //到期日
            : Date? = null
    var vip_type //会员类型
            : String? = null
    var vip_type_status //0 未设置  1 未购买会员 2 已购买
            : Int? = null

    /**
     * 是否游客登录账号
     */
    var isVistor = false

    /**
     * 用户兴趣
     * true 已设置 false 未设置
     */
    var had_interests = false

    /**
     * 用户设置
     *
     */
    var usage_type: String? = null
    var launch_tab: String? = null
    var score = 0
    var question: String? = null
    var has_plan: Boolean? = null
    var phone: String? = null
    var had_vip = false //是否买过会员 true买过 false 没买过

    /**
     * 微信/会员相关
     */
    var wx_name //微信名称
            : String? = null
    var isBindWX = false //是否绑定微信

    var role: String? = null

    /**
     * 生成模板限制
     *
     */
    var ppt_limit: PPTLimitBean? = null
}
