/*
 * Packs a folder's direct children into an archive and copies it to a .pptx named from pptTitle
 * and id in pptDir. It then deletes the intermediate archive, the source folder, and the data and
 * tpl work folders. The returned value is only the result of deleting tpl.
 */
package com.dalridor.chatai.ui.home

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.ZipFile

suspend fun CreatePptResultActivity.zipPptFiles(
    zipFileName: String
): Boolean {
    val zipDir: File = File(zipFileName)
    val output =
        ZipFile(pptDir + "zipFileName.zip")
    val zipParameters = ZipParameters()
    // Children are added one by one, so entries sit at the archive root rather than under the
    // folder's own name.
    zipDir.listFiles()?.forEach { child ->
        if (child.isDirectory) {
            output.addFolder(
                child,
                zipParameters
            )
        } else {
            output.addFile(child, zipParameters)
        }
    }
    val sourceFile = File(pptDir + "zipFileName.zip")
    val destinationFile =
        File(pptDir, "$pptTitle$id.pptx")
    val outputStream = FileOutputStream(destinationFile)
    FileInputStream(sourceFile).use { input ->
        outputStream.use { stream ->
            input.copyTo(stream)
        }
    }
    zipDir.delete()
    sourceFile.delete()
    File(pptDir + "data").deleteRecursively()
    return File(pptDir + "tpl").deleteRecursively()
}
