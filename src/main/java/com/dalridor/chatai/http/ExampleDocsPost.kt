/*
 * Posts a request for the example-docs list and turns the reply into an ExampleTagDocBean.
 * postExampleDocs wraps data and cacheMode in an ExampleDocsPostBlock, starts postExampleDocsBody
 * on the IO dispatcher and returns a NetDeferred. postExampleDocsBody first sets the path, POST,
 * group and tag. It then runs the block, then the global interceptor, and then sets the expected
 * type, so each later step sees the earlier ones.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.ExampleTagDocBean
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType

/**
 * Post 例子文档列表
 * @param path String
 * @param data  ((JSONObject) -> Unit)?
 * @param cacheMode CacheMode?
 * @return  Deferred<ExampleTagDocBean>
 */
fun CoroutineScope.postExampleDocs(   path: String, data: ((JSONObject) -> Unit)?,cacheMode: CacheMode?
): Deferred<ExampleTagDocBean> {
    //创建请求配置的Block实例 利用扩展函数调用方便请求
    val second = ExampleDocsPostBlock(data,cacheMode)
    // Adding a SupervisorJob makes it the parent of this async job in place of the scope's job, so
    // a failure stays in the Deferred until await and does not cancel the calling scope.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postExampleDocsBody(path,null,second)
    })
}

/**
 * 同步执行例子文档列表的 POST 请求并转换结果
 *
 * @param path 请求地址
 * @param tag 请求标签
 * @param block 请求配置块. 在此块中配置请求
 */
suspend fun CoroutineScope.postExampleDocsBody(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): ExampleTagDocBean {
    // Stops before any work if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val okHttpRequest = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
    }
    block?.invoke(okHttpRequest)

    NetConfig.requestInterceptor?.interceptor(okHttpRequest)
    okHttpRequest.okHttpRequest.setKType(typeOf<ExampleTagDocBean>())
    val request = okHttpRequest.buildRequest()
    // execute() blocks the thread until the reply arrives, which is why postExampleDocs runs this
    // on Dispatchers.IO.
    val response = okHttpRequest.okHttpClient.newCall(request).execute()
    return try {
        response.request.converter()
            .onConvert<ExampleTagDocBean>(typeOf<ExampleTagDocBean>().javaType, response) as ExampleTagDocBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter error is wrapped, together with the response, into a
        // ConvertException.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
