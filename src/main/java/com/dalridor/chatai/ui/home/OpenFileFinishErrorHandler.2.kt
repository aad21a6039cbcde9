/*
 * Error callback for an AndroidScope that logs the failure under the activity's TAG.
 */
package com.dalridor.chatai.ui.home

import android.util.Log
import com.drake.net.scope.AndroidScope

private class OpenFileFinishResultErrorHandler(private val activity: CreatePptResultActivity) :
    (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        Log.e(activity.TAG, "openFileFinish: $error")
    }
}
