// Stand-in for drake Net's scope functions and Uri.fileName().
package com.drake.net.utils

import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope

/**
 * Errors that no catch block takes only go to the log in this stub, whereas Net's scopeNet hands
 * them to NetConfig.errorHandler.
 */
fun scopeNet(block: suspend CoroutineScope.() -> Unit) = AndroidScope().launch(block)

/** Cancelled when the owner reaches ON_DESTROY. */
fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit) = AndroidScope(this).launch(block)

fun LifecycleOwner.scopeLife(block: suspend CoroutineScope.() -> Unit) = AndroidScope(this).launch(block)

/** The display name the content provider gives, else the last path segment. */
fun Uri.fileName(): String? = (if (scheme == "content") try {
    NetConfig.app.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null }
} catch (e: Exception) {
    null
} else null) ?: lastPathSegment
