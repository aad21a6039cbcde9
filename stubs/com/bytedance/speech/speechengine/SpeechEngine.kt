// Stand-in for ByteDance Speech (native, not served): no recogniser here; starting reports an error, stopping reports the engine closed.
package com.bytedance.speech.speechengine

import android.content.Context

class SpeechEngine {
    fun interface SpeechListener {
        fun onSpeechMessage(type: Int, data: ByteArray?, len: Int)
    }

    private var listener: SpeechListener? = null

    fun createEngine() = 0L

    /**
     * Options are dropped in this stub, whereas the ByteDance engine keeps them for initEngine to
     * use.
     */
    fun setOptionString(key: String, value: String?) {}

    fun setOptionInt(key: String, value: Int) {}

    fun setOptionBoolean(key: String, value: Boolean) {}

    fun setContext(context: Context) {}

    fun initEngine() = ERR_UNAVAILABLE

    fun setListener(listener: SpeechListener?) {
        this.listener = listener
    }

    fun sendDirective(directive: Int, data: String): Int {
        when (directive) {
            DIRECTIVE_START_ENGINE -> "{\"err_code\":$ERR_UNAVAILABLE,\"err_msg\":\"speech engine unavailable\"}".toByteArray()
                .let { listener?.onSpeechMessage(MESSAGE_TYPE_ENGINE_ERROR, it, it.size) }
            DIRECTIVE_FINISH_TALKING -> listener?.onSpeechMessage(MESSAGE_TYPE_ENGINE_STOP, null, 0)
        }
        return 0
    }

    fun destroyEngine() {}

    companion object {
        const val ERR_UNAVAILABLE = -1
        const val DIRECTIVE_START_ENGINE = 1000
        const val DIRECTIVE_FINISH_TALKING = 1100
        const val MESSAGE_TYPE_ENGINE_STOP = 1002
        const val MESSAGE_TYPE_ENGINE_ERROR = 1003
    }
}
