// Stand-in for drake Net's Post/Get: run the request on Dispatchers.IO in the calling scope.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    netAsync(BodyRequest(), path, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    netAsync(UrlRequest(), path, tag, block, typeOf<M>())

/** The request is a child of the scope (cancelled with it) whose failure reaches only its awaiter. */
@PublishedApi
internal fun <M, R : BaseRequest> CoroutineScope.netAsync(request: R, path: String, tag: Any?, block: (R.() -> Unit)?, type: KType): Deferred<M> {
    val job = SupervisorJob(coroutineContext[Job])
    return async(Dispatchers.IO + job) {
        request.setPath(path)
        request.tag(tag)
        block?.invoke(request)
        request.execute<M>(type)
    }.also { job.complete() }
}

@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
internal fun <M> BaseRequest.execute(type: KType): M {
    NetConfig.requestInterceptor?.interceptor(this)
    okHttpRequest.setKType(type)
    val response = okHttpClient.newCall(buildRequest()).execute()
    return try {
        response.request.converter().onConvert<M>(type.javaType, response) ?: throw ConvertException(response, "The converter returned null")
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
