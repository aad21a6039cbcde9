/*
 * Logs a thrown error under the activity's TAG with an openFileFinish prefix; the scope argument
 * is ignored and nothing is rethrown.
 */
package com.dalridor.chatai.ui.home

import android.util.Log
import com.drake.net.scope.AndroidScope

/**
 * Error handler for openFileFinish
 */
internal class OpenFileFinishErrorHandler(
    private val activity: CreatePptPreResultActivity
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        Log.e(activity.TAG, "openFileFinish: $throwable")
    }
}
