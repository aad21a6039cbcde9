/*
 * Holds the login response: it extends NetBase and carries one nullable user record with account
 * identity, membership state, WeChat binding, usage preferences and per-user template generation
 * limits.
 */
package com.dalridor.chatai.user

import com.dalridor.chatai.base.NetBase

import java.io.Serializable
import java.util.Date

class LoginData : NetBase() {
    /**
     * Stays null until a user record is assigned, so callers must null-check before reading it.
     */
    var data: UserInfoEntity? = null

    /**
     * Because it implements Serializable, every field type must serialize too; Date and
     * PPTLimitBean both do.
     */
    class UserInfoEntity : Serializable {
        var adid: String? = null
        var channel //渠道
                : String? = null
        var cid: String? = null
        var id: Long = 0
        var nickname: String? = null
        var phone_name: String? = null
        var avatar: String? = null   //用户头像

        var vip_expire //到期日
                : Date? = null
        var vip_type //会员类型
                : String? = null
        /**
         * Nullable, so a missing value stays distinct from the 0 code.
         */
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
        /**
         * Nullable Boolean with three states: true, false, or null when never set.
         */
        var has_plan: Boolean? = null
        var sign_status: String? = null
        var phone: String? = null
        var had_vip = false //是否购买过会员 true 购买过 false没购买过

        /**
         * 微信/会员相关
         */
        var wx_name //微信名称
                : String? = null
        var isBindWX = false //是否绑定微信
        var aname: String? = null
        var goods_policy: String? = null

        /**
         * 生成模板限制
         *
         */
        var ppt_limit: PPTLimitBean? = null

        var role: String? = null
    }
}
