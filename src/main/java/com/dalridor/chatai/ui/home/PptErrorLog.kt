/*
 * Builds a handler shaped for Flow.catch that logs the throwable's message under the activity's
 * TAG and emits nothing.
 */
package com.dalridor.chatai.ui.home

import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

fun PptErrorLog(activity: CreatePptResultActivity): suspend FlowCollector<Bitmap>.(Throwable) -> Unit = {
    Log.e(activity.TAG, "error: ${it.message}")
}
