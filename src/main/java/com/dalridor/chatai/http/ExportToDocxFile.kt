/*
 * Suspends until an export request, posted on the IO dispatcher to a fixed docx export path,
 * returns a File.
 */
package com.dalridor.chatai.http

import com.drake.net.internal.NetDeferred
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun exportToDocxFile(name: String, filepath: String, id: Int, end: () -> Unit): File{
    return coroutineScope {
        // With SupervisorJob as parent, a failure of this job does not cancel the surrounding
        // scope and is rethrown by await.
        NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            exportToDocxPost("/api/kind/exporttodocx", null, ExportToDocxBlock(name, filepath, id, end))
        }).await()
    }
}
