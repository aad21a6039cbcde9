/*
 * Packs the contents of the folder at path into a zip, copies that zip to a .pptx file named from
 * the activity's tryDir, content and pptId, deletes the pre folder under tryDir and opens the
 * result through openPpt. Each step needs the one before it to finish, since the copy reads the
 * zip just written.
 */
package com.dalridor.chatai.ui.home

import net.lingala.zip4j.ZipFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import net.lingala.zip4j.model.ZipParameters

// CreatePptPreResultActivity.kt - PPTX compression background task
internal class ZipAndChangePptxAction(
    private val path: String,
    private val activity: CreatePptPreResultActivity
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
                            val preFolder = File(path)
                            // Removes a zip left from an earlier run so that new entries are not
                            // added to it.
                            File(activity.tryDir + File.separator + "zipFileName.zip").delete()
                            val zipManager1 = ZipFile(activity.tryDir + File.separator + "zipFileName.zip")
                            val parameters = ZipParameters()
                            // Only the direct children of path are added, so the folder itself is
                            // not a top-level entry; a path that is not a readable directory gives
                            // null and no entries.
                            preFolder.listFiles()?.forEach {
                                if (it.isDirectory) {
                                    zipManager1.addFolder(it, parameters)
                                } else {
                                    zipManager1.addFile(it, parameters)
                                }
                            }
                            val zipFile = File(activity.tryDir + File.separator + "zipFileName.zip")
                            val outPptFile = File(activity.tryDir + activity.content + activity.pptId + ".pptx")
                            val outputStream = FileOutputStream(outPptFile)
                            val inputStream = FileInputStream(zipFile)
                            inputStream.use {
                                outputStream.use {
                                    inputStream.copyTo(outputStream)
                                }
                            }
                            File(activity.tryDir + "pre").deleteRecursively()
                            activity.openPpt(activity.tryDir + activity.content + activity.pptId + ".pptx")
                        }
}
