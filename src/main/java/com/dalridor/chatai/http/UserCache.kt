/*
 * One shared instance; getToken reads UserCenter on each call and keeps nothing itself.
 */
package com.dalridor.chatai.http

import com.dalridor.chatai.user.UserCenter

/**
 * The signed-in user's token, "" when there is none.
 */
class UserCache private constructor() {
    fun getToken(): String = UserCenter.user?.token ?: ""

    companion object {
        private val instance = UserCache()
        fun getInstance() = instance
    }
}
