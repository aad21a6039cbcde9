/*
 * Builds a POST BodyRequest, runs it synchronously through OkHttp and converts the response to
 * PptCreateBean, both as an inline CoroutineScope extension and as an invokable class that holds
 * path, tag and block. Both follow one order: check the scope is active, configure the request,
 * run the caller's block, apply the global interceptor, record the expected type, build, execute
 * and convert. Cancellation and network exceptions pass through unchanged.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.PptCreateBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response

/**
 * Executes a blocking POST request to [path] and converts the response to [PptCreateBean].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.updatePPTOutlineFirstRequest(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): PptCreateBean {
    // Throws CancellationException before any request is built if the scope's job is already
    // cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        // Groups the request under the context's CoroutineExceptionHandler, which is null when the
        // context has none.
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
    }
    // Runs after the caller's block, so the global interceptor sees the final path, tag and
    // parameters.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<PptCreateBean>())
    val okHttpRequest: Request = request.buildRequest()
    // execute() blocks the current thread until the response arrives, and nothing here switches
    // the dispatcher.
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        // If a converter returns some other type, this cast throws ClassCastException, which the
        // last catch turns into ConvertException.
        response.request.converter().onConvert<PptCreateBean>(typeOf<PptCreateBean>().javaType, response) as PptCreateBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure is wrapped together with the response
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

/**
 * The same request flow held as an object. Its block is a plain function, so an
 * UpdatePPTOutlineFirstRequestBlock instance fits it.
 */
internal class UpdatePptOutlineFirstRequest(
    private val path: String,
    private val tag: Any? = null,
    private val block: ((BodyRequest) -> Unit)? = null,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): PptCreateBean {
        scope.ensureActive()
        val builder = BodyRequest().apply {
            setPath(this@UpdatePptOutlineFirstRequest.path)
            method = Method.POST
            val group = scope.coroutineContext[CoroutineExceptionHandler]
            setGroup(group)
            tag(this@UpdatePptOutlineFirstRequest.tag)
            block?.invoke(this)
            NetConfig.requestInterceptor?.interceptor(this)
        }
        // Record the expected result type so the converter can pick it up
        builder.okHttpRequest.setKType(typeOf<PptCreateBean>())
        val request = builder.buildRequest()
        val call = builder.okHttpClient.newCall(request)
        val response = call.execute()
        return try {
            val converter = response.request.converter()
            val result = converter.onConvert(
                typeOf<PptCreateBean>().javaType,
                response
            ) as PptCreateBean

            result
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is NetException -> throw e
                else -> throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }
    }
}
