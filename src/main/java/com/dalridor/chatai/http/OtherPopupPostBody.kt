/*
 * Sends a POST to the given path and returns the reply converted to a PPTUpdateBean, suspending
 * the caller until it is done instead of returning a deferred. Form content comes from an optional
 * block, such as one from otherPopupPostBlock. That block is applied before the global
 * interceptor, so the interceptor sees the filled request.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.PPTUpdateBean
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

@JvmSynthetic
suspend fun Any?.otherPopupPostBody(path: String, tag: Any? = null, block: ((BodyRequest) -> Unit)? = null) = OtherPopupPostBody(path,tag, block).run { execute() }


private class OtherPopupPostBody(private val path: String,private val tag: Any?,private val block: ((BodyRequest) -> Unit)?) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(): PPTUpdateBean {
        return coroutineScope {
            coroutineContext.ensureActive()
            val builder = BodyRequest().apply {
                setPath(path)
                setMethod(Method.POST)
                setGroup(coroutineContext[Job])
                tag(tag)
            }
            // Without a block, no form fields or media type are set here before sending.
            block?.invoke(builder)
            NetConfig.requestInterceptor?.interceptor(builder)
            builder.okHttpRequest.setKType(typeOf<PPTUpdateBean>())
            val request = builder.buildRequest()
            // This blocking call runs on whatever dispatcher the caller uses, since no dispatcher
            // is switched here.
            val response = builder.okHttpClient.newCall(request).execute()
            try {
                response.request.converter()
                    .onConvert<PPTUpdateBean>(typeOf<PPTUpdateBean>().javaType, response) as PPTUpdateBean
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }
    }
}
