/*
 * Runs a POST in the caller's own coroutine and returns the converted ScoreGoodBean directly.
 * Without a block no params are set, and the request is sent as BodyRequest builds it.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.ScoreGoodBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.request.BodyRequest

suspend fun CoroutineScope.postScoreGoodsList(path: String, tag: Any?, block: (BodyRequest.() -> Unit)? = null): ScoreGoodBean {
    // Fails early if the caller was cancelled before the request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    // Unlike the Deferred variants, the caller's tag is passed through.
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<ScoreGoodBean>())
    // Runs on whatever dispatcher the caller uses, and execute() blocks that thread until the
    // response arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        val result: Any? = response.request.converter()
            .onConvert(typeOf<ScoreGoodBean>().javaType, response)
        return result as ScoreGoodBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Only unexpected converter errors, including a failed cast, are wrapped. Cancellation and
        // NetException reach the caller as thrown.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
