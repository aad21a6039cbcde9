/*
 * Builds one POST request, passes it through the optional block and then the global interceptor,
 * runs it synchronously through OkHttp and converts the response into an AnswerBean with the
 * request's converter.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.AnswerBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/**
 * 提出多个问题操作
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.batchsubmitquestionPostRequest(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): AnswerBean {
    ensureActive()
    val builder = BodyRequest()
    builder.setPath(path)
    builder.method = Method.POST
    builder.setGroup(coroutineContext[Job])
    builder.tag(tag)
    // The block runs before the interceptor, so the interceptor sees, and can override, whatever
    // the block set.
    block?.invoke(builder)
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<AnswerBean>())
    val okHttpRequest = builder.buildRequest()
    val call = builder.okHttpClient.newCall(okHttpRequest)
    // execute blocks the current thread until the response arrives.
    val response = call.execute()
    return try {
        response.request.converter().onConvert<Any>(typeOf<AnswerBean>().javaType, response) as AnswerBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
