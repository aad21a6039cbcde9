/*
 * Configures an OkHttp builder and opens a server-sent-events stream for the given request. Each
 * event's data is parsed as one ChatBean and passed to result. A normal close and a failure both
 * send result a ChatBean whose status is "close". The created RealEventSource is stored in the
 * shared ref so the holder of that ref can reach the open stream.
 */
package com.dalridor.chatai.http

import android.util.Log
import com.alibaba.fastjson.JSON
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeNet
import com.dalridor.chatai.bean.ChatBean
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

internal class SseClientSetup(
    private val eventSource: Ref.ObjectRef<RealEventSource>,
    private val request: Request,
    private val requestBuilder: BodyRequest,
    private val result: (ChatBean) -> Unit
) : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        // Each timeout is five minutes, so the stream may stay silent between events that long
        // before a read fails.
        builder.connectTimeout(5, TimeUnit.MINUTES)
        builder.readTimeout(5, TimeUnit.MINUTES)
        builder.retryOnConnectionFailure(true)
        // Stored in the ref before connect so the source is reachable while the stream is open.
        eventSource.element = RealEventSource(request, object : EventSourceListener() {
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                // The close notice is sent from a scopeNet coroutine at least 100 ms after the
                // callback.
                scopeNet {
                    delay(100)
                    result(ChatBean().also { it.status = "close" })
                }
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                super.onEvent(eventSource, id, type, data)
                Log.e("===", "onEvent: $data")
                result(JSON.parseObject(data, ChatBean::class.java)!!)
            }

            // Failures also end with a "close" status passed to result.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                scopeNet {
                    delay(100)
                    result(ChatBean().also { it.status = "close" })
                }
            }

            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
            }


        })
        // Connects with a client built from this builder, so the timeouts above apply to the
        // stream.
        eventSource.element?.connect(builder.build())
    }
}
