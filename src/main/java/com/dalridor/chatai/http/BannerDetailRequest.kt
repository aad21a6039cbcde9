/*
 * Performs one blocking POST to path and converts the response body into BannerPageBean. The
 * caller's block runs after the path and method are set, so it can change them, and the request
 * interceptor runs last and sees the final parameters.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.BannerPageBean
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 *  @Description: Executes a POST to [path] and converts the response into [BannerPageBean]
 */
@JvmSynthetic
suspend inline fun bannerDetailRequest(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): BannerPageBean {
    val context = currentCoroutineContext()
    // Checks for cancellation once before the request is created. Nothing later in this function
    // checks again.
    context.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        // The caller's CoroutineExceptionHandler, or null, becomes the request's group.
        setGroup(context[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    // This attaches the BannerPageBean type to the request before it is built, because the
    // converter reads it from there.
    request.okHttpRequest.setKType(typeOf<BannerPageBean>())
    val okRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okRequest).execute()
    return try {
        response.request.converter().onConvert<BannerPageBean>(typeOf<BannerPageBean>().javaType, response) as BannerPageBean
    } catch (e: CancellationException) {
        // Cancellation and NetException are rethrown unchanged so that they keep their type,
        // instead of turning into conversion errors.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
