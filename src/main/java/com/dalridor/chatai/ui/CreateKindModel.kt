/*
 * Connects a kind-creation screen to a server-sent-events stream. getAnswerByStream builds a
 * form-encoded POST and runs it through the global request interceptor. It then opens an OkHttp
 * event source, and each event is parsed into a ChatBean and emitted on answerResult. The class
 * also holds UI signals as LiveData: the payment result, a finish flag and a success counter.
 * eventSource is overwritten by each stream call, and stopEvent cancels whichever stream was
 * stored last.
 */
package com.dalridor.chatai.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.request.Method
import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.pay.PayEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.internal.sse.RealEventSource
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest
import java.util.concurrent.TimeUnit

class CreateKindModel: ViewModel() {
    val payResult = MutableLiveData<PayEvent>()
    val finish = MutableLiveData<Boolean>()
    val sucNumb = MutableLiveData<Int>()

    var trackBean: TrackBean? = null

    fun addSucNum() {
        // An unset counter counts as 0, so the first call sets it to 1.
        sucNumb.value = (sucNumb.value?:0) + 1
    }

    fun clearSucNum(){
        sucNumb.value = 0
    }

    var selectItem = -1

    fun setPayResult(event: PayEvent) {
        payResult.value = event
    }

    fun finishActivity() {
        finish.value = true
    }

    val answerResult = MutableSharedFlow<ChatBean>()
    var eventSource: RealEventSource? = null
    fun getAnswerByStream(id: Int) {
        scopeNetLife {
            val request = BodyRequest().apply {
                setPath("/api/kind/getAnswerByStream")
                method = Method.POST
                // The question id goes inside a JSON string sent as the "data" form field: id 7
                // gives data={"question":7}.
                param("data", JSONObject().apply {
                    this["question"] = id
                }.toJSONString())
                addHeader("Accept", "text/event-stream")
                // Identity encoding asks the server not to compress the response, so events can be
                // read as they arrive.
                addHeader("Accept-Encoding", "identity")
                addHeader("Cache-Control", "no-cache")
                mediaType = MediaConst.URLENCODED
            }

            // The interceptor runs before buildRequest so that its changes are included in
            // okHttpRequest.
            NetConfig.requestInterceptor?.interceptor(request)
            val okHttpRequest = request.buildRequest()
            // The event source is opened once the client has been configured
            request.setClient {
                connectTimeout(5, TimeUnit.MINUTES)
                // The read timeout bounds the gap between reads, so the stream tolerates up to
                // five minutes without an event.
                readTimeout(5, TimeUnit.MINUTES)
                retryOnConnectionFailure(true)

                eventSource = RealEventSource(okHttpRequest, object : EventSourceListener() {
                    override fun onClosed(eventSource: EventSource) {
                        super.onClosed(eventSource)
                    }

                    override fun onEvent(
                        eventSource: EventSource,
                        id: String?,
                        type: String?,
                        data: String
                    ) {
                        super.onEvent(eventSource, id, type, data)
                        // emit suspends, so it is launched in a coroutine from OkHttp's callback.
                        // With no collector, a default MutableSharedFlow drops the value.
                        scopeNetLife {
                            // Each event's data is expected to be one JSON ChatBean; a parse error
                            // ends that coroutine.
                            val result = JSON.parseObject<ChatBean>(data, ChatBean::class.java)
                            answerResult.emit(result)
                        }
                    }

                    override fun onFailure(
                        eventSource: EventSource,
                        t: Throwable?,
                        response: Response?
                    ) {
                        super.onFailure(eventSource, t, response)
                        // Failures are only logged, so answerResult receives nothing to signal the
                        // error.
                        Log.e("====", "onFailure: " + t?.message)

                    }

                    override fun onOpen(eventSource: EventSource, response: Response) {
                        super.onOpen(eventSource, response)
                        Log.e("====", "onOpen: ")
                    }
                })
                eventSource?.connect(build())
            }
        }
    }

    fun stopEvent() {
        eventSource?.cancel()
        // Clearing the field makes a repeated stopEvent a no-op.
        eventSource = null
    }
}
