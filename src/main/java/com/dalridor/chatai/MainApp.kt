/*
 * Sets up process-wide services once when the process starts: a static context, key-value storage,
 * the HTTP library's host, request headers and reply converter, toasts and analytics. The
 * companion's getInstance hands out the stored Application to code that has no Context of its own.
 */
package com.dalridor.chatai

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSON
import com.dalridor.chatai.extension.AppContextHolder
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.http.HeaderInterceptor
import com.dalridor.chatai.utils.AnalyticsTracker
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import okhttp3.Response

class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, since getInstance reads a lateinit field and throws if it is called
        // before this line runs.
        instance = this
        AppContextHolder.APP_CONTEXT = this
        MMKV.initialize(this)
        NetConfig.app = this
        // The backend's base URL: the setting "chatai.host" when given, else the app's own host.
        NetConfig.host = System.getProperty("chatai.host") ?: Api.getHost()
        NetConfig.requestInterceptor = HeaderInterceptor(this)
        NetConfig.converter = EnvelopeConverter
        Toaster.init(this)
        AnalyticsTracker.getInstance(this)
    }

    /**
     * Reads the `{code, msg, t, data}` envelope into the request's type whatever the code, so
     * callers check `isSuccess` and `code` themselves.
     */
    private object EnvelopeConverter : NetConverter {
        /**
         * body!! throws when the reply has no body, and the body string can be read only once per
         * response.
         */
        override fun <R> onConvert(succeed: Type, response: Response): R =
            JSON.parseObject(response.body!!.string(), succeed)
    }

    companion object {
        private lateinit var instance: MainApp

        @JvmStatic
        fun getInstance(): Context = instance
    }
}
