/*
 * Builds and executes a POST synchronously in the calling coroutine, then converts the response
 * body to a File. The optional block sets parameters and download options before the global
 * interceptor runs. Unlike the draw helpers it has no dispatcher switch or async wrapper, so the
 * blocking execute call runs on whatever thread the caller uses.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Executes the POST request and converts the response to the downloaded file.
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.exportToDocxPost(path: String, tag: Any? = null, block: ((BodyRequest) -> Unit)? = null): File {
        // Stops before building the request if the coroutine was already cancelled.
        coroutineContext.ensureActive()
        return BodyRequest().run {
                setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        // Runs before the interceptor, so download settings from a block such as ExportToDocxBlock
        // are in place when it sees the request.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<File>())
                        val request = this.buildRequest()

                        return@run  okHttpClient.newCall(request).execute().let {
                try {
                    // Cancellation and NetException are rethrown as is; other converter failures
                    // become a ConvertException holding the response.
                    it.request.converter().onConvert<File>(typeOf<File>().javaType, it) as File
                } catch (e: CancellationException) {
                    
                    throw e
                } catch (e: NetException) {
                    
                    throw e
                } catch (throwable: Throwable) {
                    throw ConvertException(it, "An unexpected error occurred in the converter", throwable)
                }
            }
                    }
                    }
