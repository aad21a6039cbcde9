/*
 * Returns an absolute path that is never null, whichever directory is chosen.
 */
package com.dalridor.chatai.http

import android.content.Context

object FileUtil {
    /**
     * The app's own external files folder, or its internal one when there is no external storage.
     */
    fun getRootPath(context: Context): String = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
}
