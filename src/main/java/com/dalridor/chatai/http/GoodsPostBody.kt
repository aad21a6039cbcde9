package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.GoodBean
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType

/**
 * 商品列表的 POST 请求
 *
 * ```
 * scope.goodsPostBody("/") {
 *     param("参数名", "参数值")
 * }
 * ```
 *
 * @param path 请求地址
 * @param tag 请求标签
 * @param block 请求配置块. 在此块中配置请求
 *
 */
@JvmOverloads
suspend inline fun CoroutineScope.goodsPostBody(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): GoodBean {
    // Cancelled callers fail here before a request is built.
    coroutineContext.ensureActive()
    val okHttpRequest = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
    }
    // Runs after the defaults, so the block may replace path, method or tag.
    block?.invoke(okHttpRequest)

    // The interceptor is applied after the block, on the final parameters.
    NetConfig.requestInterceptor?.interceptor(okHttpRequest)
    okHttpRequest.okHttpRequest.setKType(typeOf<GoodBean>())
    val request = okHttpRequest.buildRequest()
    // execute() blocks the calling thread, so callers should be on a background dispatcher.
    val response = okHttpRequest.okHttpClient.newCall(request).execute()
    // Cancellation and NetException are rethrown as is. Other converter failures become a
    // ConvertException carrying the response.
    return try {
        response.request.converter()
            .onConvert<GoodBean>(typeOf<GoodBean>().javaType, response) as GoodBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
