package com.dalridor.chatai.http

import com.alibaba.fastjson.JSON
import com.dalridor.chatai.bean.ChatBean
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class ChatEventListener(private val result: (data: ChatBean) -> Unit) : EventSourceListener() {
    /**
     * 服务连接关闭
     * @param eventSource EventSource
     */
    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
    }

    /**
     * 实时获取服务端返回会话数据
     * @param eventSource EventSource
     * @param id String?
     * @param type String?
     * @param data String
     */
    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        super.onEvent(eventSource, id, type, data)
        // Each server-sent event's data must be one whole ChatBean JSON object.
        val jsonData = JSON.parseObject(data, ChatBean::class.java)
        // A null parse result throws here, for example with empty data, so result never gets null.
        // It runs on whichever thread delivers the event.
        result.invoke(jsonData!!)
    }

    /**
     * socket连接失败
     * @param eventSource EventSource
     * @param t Throwable?
     * @param response Response?
     */
    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
    }

    /**
     * 打开socket连接
     * @param eventSource EventSource
     * @param response Response
     */
    override fun onOpen(eventSource: EventSource, response: Response) {
        super.onOpen(eventSource, response)
    }
}
