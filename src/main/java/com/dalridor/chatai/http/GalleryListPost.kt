/*
 * Requests the gallery list by POST and converts the reply to a GalleryBean. postGalleryList
 * builds a GalleryListPostBlock from data and cacheMode. That block sets the form param data, a
 * URL-encoded body and an optional cache mode. postGalleryList then runs postGalleryListBody on
 * the IO dispatcher inside a NetDeferred.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.GalleryBean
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
 * 相册列表
 * @param path String
 * @param data  ((JSONObject) -> Unit)?
 * @param cacheMode CacheMode?
 * @return  Deferred<GalleryBean>
 */
fun CoroutineScope.postGalleryList(   path: String, data: ((JSONObject) -> Unit)?,cacheMode: CacheMode?
): Deferred<GalleryBean> {
    //创建请求配置的Block实例 利用扩展函数调用方便请求
    val second = GalleryListPostBlock(data,cacheMode)
    // The SupervisorJob replaces the scope's job as parent, so a failed request only fails this
    // Deferred.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postGalleryListBody(path,null,second)
    })
}

/**
 * 同步执行相册列表的 POST 请求并转换结果
 *
 * @param path 请求地址
 * @param tag 请求标签
 * @param block 请求配置块. 在此块中配置请求
 */
suspend fun CoroutineScope.postGalleryListBody(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): GalleryBean {
    coroutineContext.ensureActive()
    val okHttpRequest = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
    }
    // Runs after the defaults above, so the block can change them, and before the interceptor,
    // which then sees the final params.
    block?.invoke(okHttpRequest)

    NetConfig.requestInterceptor?.interceptor(okHttpRequest)
    // Stores GalleryBean as the request's target type before the request is built.
    okHttpRequest.okHttpRequest.setKType(typeOf<GalleryBean>())
    val request = okHttpRequest.buildRequest()
    val response = okHttpRequest.okHttpClient.newCall(request).execute()
    return try {
        response.request.converter()
            .onConvert<GalleryBean>(typeOf<GalleryBean>().javaType, response) as GalleryBean
    } catch (e: CancellationException) {
        // Cancellation and NetException are rethrown unchanged; only other errors get wrapped
        // below.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
