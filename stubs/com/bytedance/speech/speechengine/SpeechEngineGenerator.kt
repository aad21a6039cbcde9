// Stand-in for ByteDance Speech (native, not served): hands out engines that can't recognise.
package com.bytedance.speech.speechengine

import android.app.Application
import android.content.Context

object SpeechEngineGenerator {
    @JvmStatic
    fun getInstance() = SpeechEngine()

    @JvmStatic
    fun PrepareEnvironment(context: Context, application: Application) = true
}
