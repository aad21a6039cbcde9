/*
 * Picks the screen to open after startup: a stored user with had_vip set gets isFirstGide set and
 * opens MainActivity, while a missing or non-VIP user opens AnswerActivity.
 */
package com.dalridor.chatai.ui.activity

import android.content.Context
import android.content.Intent

import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.user.UserCenter

object StartPageRouter {
fun startNextActivity(context: Context) {
    val user = UserCenter.instance.getUser()
    if (user != null && user.had_vip) {
        PrefsStore.isFirstGide = true
        context.startActivity(Intent(context, MainActivity::class.java))
    } else {
        AnswerActivity.startActivity(context)
    }
}
}
