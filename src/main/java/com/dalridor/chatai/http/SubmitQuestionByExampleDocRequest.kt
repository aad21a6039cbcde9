/*
 * Builds a POST for the given path, runs it synchronously on the calling thread and converts the
 * response into an AnswerBean through the request's converter. The caller's block runs before the
 * global interceptor, so the interceptor sees and may override what the block set; the AnswerBean
 * type is recorded last for the converter.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.AnswerBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import okhttp3.Response

/**
 * Runs the POST request and converts the response; converter failures other than
 * cancellation and [NetException] are wrapped in a [ConvertException].
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun kotlinx.coroutines.CoroutineScope.submitQuestionByExampleDocRequest(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): AnswerBean {
    // Checks for cancellation before any request is built or sent.
    ensureActive()
    val builder = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[Job])
        tag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<AnswerBean>())
    }
    val okHttpReq = builder.buildRequest()
    // execute() blocks until the response arrives, so this belongs on a background dispatcher such
    // as the Dispatchers.IO used by submitQuestionByExampleDocPost.
    val res: Response = builder.okHttpClient.newCall(okHttpReq).execute()
    try {
        return res.request.converter().onConvert<AnswerBean>(typeOf<AnswerBean>().javaType, res) as AnswerBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(res, "An unexpected error occurred in the converter", e)
    }
}
