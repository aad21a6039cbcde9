/*
 * Global Context slot; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.dalridor.chatai.extension

import android.content.Context

object AppContextHolder {

    lateinit var APP_CONTEXT: Context

}
