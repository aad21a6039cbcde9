/*
 * Sends one blocking POST and converts the response into a PptCompoundBean. The request block runs
 * last while the request is built, so it can override the path, method or tag set before it. The
 * global interceptor, if any, then sees the finished request. The HTTP call runs on the calling
 * thread.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.PptCompoundBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PptFromOutlinePostCall(
    private val path: String,
    private val tag: Any? = null,
    private val block: (BodyRequest.() -> Unit)? = null,
) {

    /**
     * 在当前协程中执行 POST 请求并将响应转换为 PptCompoundBean
     *
     * @param scope 请求生命周期，可以通过此参数取消请求
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(
        scope: CoroutineScope
    ): PptCompoundBean {
        // Checks for cancellation before anything is built, so a cancelled coroutine sends no
        // request.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest().apply {
            setPath(this@PptFromOutlinePostCall.path)
            method = Method.POST
            // The handler is null when the scope's context has none.
            setGroup(scope.coroutineContext[CoroutineExceptionHandler])
            tag(this@PptFromOutlinePostCall.tag)
            block?.invoke(this)
        }
        NetConfig.requestInterceptor?.interceptor(request)
        // Records the target type on the request so the converter knows what to produce.
        request.okHttpRequest.setKType(typeOf<PptCompoundBean>())
        // Failures in the call itself, such as I/O errors, come before the try and reach the
        // caller unwrapped.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter()
                .onConvert<PptCompoundBean>(typeOf<PptCompoundBean>().javaType, response) as PptCompoundBean
        } catch (e: CancellationException) {
            // Cancellation and the library's own exceptions pass through unchanged; any other
            // converter error is wrapped, with the response, in a ConvertException.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
