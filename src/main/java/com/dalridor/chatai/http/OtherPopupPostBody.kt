package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.PPTUpdateBean
import netrequest.ConverterProvider
import netrequest.RequestBuilder
import netrequest.RequestTypes
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

@JvmSynthetic
suspend fun Any?.otherPopupPostBody(path: String, tag: Any? = null, block: ((RequestBuilder) -> Unit)? = null) = OtherPopupPostBody(path,tag, block).run { execute() }


private class OtherPopupPostBody(private val path: String,private val tag: Any?,private val block: ((RequestBuilder) -> Unit)?) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(): PPTUpdateBean {
        return coroutineScope {
            coroutineContext.ensureActive()
            val builder = RequestBuilder().apply {
                setPath(path)
                setMethod(Method.POST)
                setGroup(coroutineContext[Job])
                tag(tag)
            }
            // Runs after the defaults, so the block can override path, method or tag. It runs
            // before the interceptor, which then sees its params.
            block?.invoke(builder)
            NetConfig.requestInterceptor?.interceptor(builder)
            RequestTypes.setKType(builder.okHttpRequest, typeOf<PPTUpdateBean>())
            val request = builder.buildRequest()
            // execute() blocks the calling thread, so the caller's dispatcher decides which thread
            // waits.
            val response = builder.okHttpClient.newCall(request).execute()
            try {
                ConverterProvider.converter(response.request)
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
