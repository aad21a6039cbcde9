/*
 * Turns a picked Uri into a file path that plain file APIs can open. When no readable path exists,
 * the content is copied into the app's cache.
 */
package com.dalridor.chatai.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FilePathUtils {
    /**
     * A file path for uri: its own path for file uris; for content uris the file the provider
     * names, or else a copy in the cache folder under the uri's display name. Null when unreadable.
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String? {
        // A uri without a scheme is taken as a bare path.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return runCatching {
            val resolver = context.contentResolver
            var name: String? = null
            resolver.query(uri, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    // The provider's own path is returned only when this app can read it. The
                    // return leaves the lambda, and use still closes the cursor.
                    c.getColumnIndex("_data").takeIf { it >= 0 }?.let { c.getString(it) }
                        ?.let { if (File(it).canRead()) return it }
                    // The display name names the copy when no path works.
                    c.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = c.getString(it) }
                }
            }
            // Only the last segment of the name is kept, so a/b.mp3 becomes cacheDir/b.mp3. An
            // earlier copy with the same name is overwritten.
            val file = File(context.cacheDir, File(name ?: uri.lastPathSegment ?: "file").name)
            // A null stream throws here and, like any other failure in this block, makes the
            // result null.
            resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        }.getOrNull()
    }
}
