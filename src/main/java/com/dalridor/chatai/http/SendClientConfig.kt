package com.dalridor.chatai.http

import com.drake.net.request.BodyRequest
import com.dalridor.chatai.bean.ChatBean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.sse.RealEventSource
import java.util.concurrent.TimeUnit

class SendClientConfig(
    private val request: Request,
    private val requestBuilder: BodyRequest,
    private val result: (data: ChatBean) -> Unit
) : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        // Five-minute limits leave room for long pauses in a streamed reply.
        builder.connectTimeout(5, TimeUnit.MINUTES)
        builder.readTimeout(5, TimeUnit.MINUTES)
        builder.retryOnConnectionFailure(true)
        val response =
            RealEventSource(request, ChatEventListener(result))
        // Every invoke opens a new stream on a client built from builder, so the limits above apply.
        response.connect(builder.build())
    }
}
