// Stand-in for drake Net's NetConfig: global settings read by every request.
package com.drake.net

import android.content.Context
import com.drake.net.cache.NetCache
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Context
    /** Base URL that relative request paths are resolved against. */
    var host = ""
    var okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(NetCache).build()
        set(value) {
            field = if (NetCache in value.interceptors) value else value.newBuilder().addInterceptor(NetCache).build()
        }
    var converter: NetConverter = NetConverter
    var requestInterceptor: RequestInterceptor? = null
}
