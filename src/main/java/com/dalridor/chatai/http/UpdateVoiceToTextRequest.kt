/*
 * Builds one POST to the given path and runs it synchronously, converting the response into
 * VoiceSaveBean. The builder is filled in a fixed order: path, method, the scope's exception
 * handler as group, tag, the caller's setup block, and last any global request interceptor, so the
 * interceptor sees every earlier setting.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.VoiceSaveBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest

internal class UpdateVoiceToTextRequest(
    private val path: String,
    private val tag: Any? = null,
    private val block: ((BodyRequest) -> Unit)? = null,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): VoiceSaveBean {
        // Throws at once if the scope was already cancelled, before any request is built.
        scope.ensureActive()
        val builder = BodyRequest().apply {
            setPath(this@UpdateVoiceToTextRequest.path)
            method = Method.POST
            val group = scope.coroutineContext[CoroutineExceptionHandler]
            setGroup(group)
            tag(this@UpdateVoiceToTextRequest.tag)
            block?.invoke(this)
            NetConfig.requestInterceptor?.interceptor(this)
        }
        // Record the expected result type so the converter can pick it up
        builder.okHttpRequest.setKType(typeOf<VoiceSaveBean>())
        val request = builder.buildRequest()
        val call = builder.okHttpClient.newCall(request)
        // Blocking call; updateVoiceToTextAsync keeps it off the main thread by running on
        // Dispatchers.IO.
        val response = call.execute()
        return try {
            val converter = response.request.converter()
            val result = converter.onConvert(
                typeOf<VoiceSaveBean>().javaType,
                response
            ) as VoiceSaveBean

            result
        } catch (e: Throwable) {
            // Cancellation and NetException pass through unchanged; any other converter failure is
            // wrapped in ConvertException with the response attached.
            when (e) {
                is CancellationException -> throw e
                is NetException -> throw e
                else -> throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }
    }
}
