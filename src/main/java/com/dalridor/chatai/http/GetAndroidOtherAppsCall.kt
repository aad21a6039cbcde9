/*
 * Builds and runs a blocking POST whose response is converted to AppInfoBean. A BodyRequest gets
 * the path, the method, the coroutine's exception handler as its group and a tag. The caller's
 * block and then the global request interceptor may change it. The target type is stored, and the
 * OkHttp call then executes on the current thread.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.AppInfoBean
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType

suspend fun getAndroidOtherAppsCall(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null, ): AppInfoBean {
    // Stops before any network work if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.path = path
    builder.method = Method.POST
    builder.group = coroutineContext.get(CoroutineExceptionHandler)
    builder.tag(tag)
    block?.invoke(builder)
    val requestInterceptor = NetConfig.requestInterceptor
    // Runs after the block, so global interceptors see and can override what the caller set.
    requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<AppInfoBean>())
    val request = builder.buildRequest()
    // execute() blocks the thread, so callers run this off the main thread, as the async wrapper
    // does on Dispatchers.IO.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return response.request.converter().onConvert(typeOf<AppInfoBean>().javaType, response) as AppInfoBean
    } catch (th: Throwable) {
        // Cancellation and the library's NetException pass through unchanged. Any other converter
        // failure is wrapped in ConvertException along with the response.
        if (th is CancellationException) {
            throw th
        }
        if (th is NetException) {
            throw th
        }
        throw ConvertException(response, "An unexpected error occurred in the converter", th)
    }
}
