/*
 * Submits a JSON body to a fixed submit endpoint, with the token in the Authorization header, and
 * decodes the reply into a CreateAsrBean inside a NetDeferred on the IO dispatcher. The request
 * goes through the same steps as the form posts: configuration, the global interceptor, and
 * recording of the expected type. It is then executed synchronously and converted.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.CreateAsrBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

/**
 * Unlike the form posts, the path is fixed and no cache mode is applied; the new SupervisorJob
 * detaches the call from the calling scope's job.
 */
internal fun CoroutineScope.createAsr(
  json: JSONObject,
  token: String,
): NetDeferred<CreateAsrBean> = NetDeferred(
  async(
    context = Dispatchers.IO + SupervisorJob(),
    block = {
			coroutineContext.ensureActive()
			val request = BodyRequest()
			request.setPath("https://openspeech.bytedance.com/api/v1/auc/submit")
			request.method = Method.POST
			request.setGroup(coroutineContext[CoroutineExceptionHandler])
			request.tag(null)
			val block = fun BodyRequest.() {
						// The whole org.json object becomes the request body.
						json(json)
						addHeader("Content-Type", "application/json")
						addHeader("Authorization", "Bearer;$token")
						mediaType = MediaConst.JSON
					}
			block.invoke(request)
			NetConfig.requestInterceptor?.interceptor(request)
			request.okHttpRequest.setKType(typeOf<CreateAsrBean>())
			val okHttpRequest = request.buildRequest()
			val response = request.okHttpClient.newCall(okHttpRequest).execute()
			// Cancellation and network errors pass through; other converter failures are wrapped
			try {
				// A converter result of another type fails the cast and is rethrown below as a
				// ConvertException.
				response.request.converter()
						.onConvert<CreateAsrBean>(typeOf<CreateAsrBean>().javaType, response) as CreateAsrBean
			} catch (e: CancellationException) {
				throw e
			} catch (e: NetException) {
				throw e
			} catch (e: Throwable) {
				throw ConvertException(response, "An unexpected error occurred in the converter", e)
			}
    }
  )
)
