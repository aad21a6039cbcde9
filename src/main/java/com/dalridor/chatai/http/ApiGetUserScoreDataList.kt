/*
 * Posts to the given path and converts the reply into a ScoreRecordBean, for other code in this
 * module. The caller's block configures the request first, then the global interceptor runs and
 * the target type is recorded. The call then executes synchronously, blocking the calling thread
 * until the response arrives.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.ScoreRecordBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun postScoreRecord(url: String, tag: Any? = null, block: ((BodyRequest) -> Unit)? = null): ScoreRecordBean {
    currentCoroutineContext().ensureActive()
    val mRequest = BodyRequest()
    mRequest.setPath(url)
    mRequest.method = Method.POST
    mRequest.setGroup(currentCoroutineContext()[CoroutineExceptionHandler])
    mRequest.tag(tag)
    block?.invoke(mRequest)
    NetConfig.requestInterceptor?.interceptor(mRequest)
    mRequest.okHttpRequest.setKType(typeOf<ScoreRecordBean>())
    val request = mRequest.buildRequest()
    val call = mRequest.okHttpClient.newCall(request)
    val result: ScoreRecordBean
    // This call sits outside the try, so a network failure here is thrown as is and never wrapped
    // in a ConvertException.
    val response = call.execute()
    try {
        val converter = response.request.converter()
        result = converter.onConvert<ScoreRecordBean>(typeOf<ScoreRecordBean>().javaType, response) as ScoreRecordBean

    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    return result

}
