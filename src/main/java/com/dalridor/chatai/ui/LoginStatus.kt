package com.dalridor.chatai.ui

import java.io.Serializable

/**
 * 登录状态
 */
sealed class LoginStatus: Serializable {
    /**
     * 类型登录
     */
    object TypeLogin : LoginStatus()

    /**
     * 类型绑定
     */
    object TypeBind : LoginStatus()
}
