// Stand-in for Tencent MMKV (native, Android only): the default instance kept in SharedPreferences.
package com.tencent.mmkv

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val sp: SharedPreferences) : SharedPreferences by sp {
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    companion object {
        private var context: Context? = null
        // Before initialize, the running Application's context is used.
        private val default by lazy {
            MMKV((context ?: ActivityThread.currentApplication()).getSharedPreferences("mmkv", Context.MODE_PRIVATE))
        }

        @JvmStatic fun initialize(ctx: Context): String {
            context = ctx.applicationContext
            return ctx.filesDir.path + "/mmkv"
        }

        // Before initialize this stub uses the app's preferences, whereas MMKV throws
        // IllegalStateException.
        @JvmStatic fun defaultMMKV(): MMKV = default
    }
}
