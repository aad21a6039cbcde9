/*
 * Applies a presentation's template commands to files under the activity's pptDir. A "cp" command
 * builds a target in the tpl folder from a source in the data folder. Any other type starts a
 * download into tpl and stays in commandList from before the download starts until its callback
 * removes it.
 */
package com.dalridor.chatai.ui.home

import com.dalridor.chatai.bean.PptCompoundBean
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * True only when the resolved path lies strictly below base, so a name such as "../x" that climbs
 * out of base fails, and base itself fails too.
 */
private fun File.isWithin(base: File): Boolean =
    canonicalPath.startsWith(base.canonicalPath + File.separator)

suspend fun CreatePptResultActivity.loadPptCommands(bean: PptCompoundBean.Item.Commands) {
    val commands = bean.commands ?: return
    for (command in commands) {
        when (command.type) {
            "cp" -> {
                val sourceFilePath = File(
                    pptDir + "data",
                    command.source
                )
                val targetFilePath = File(pptDir + "tpl", command.target)
                if (sourceFilePath.isWithin(File(pptDir + "data")) &&
                    targetFilePath.isWithin(File(pptDir + "tpl")) &&
                    sourceFilePath.exists()
                ) {
                    val parts = command.parts
                    // An empty parts list means a byte-for-byte copy; otherwise the target text is
                    // rebuilt from the parts in order.
                    if (parts != null && parts.isEmpty()) {
                        FileInputStream(sourceFilePath).use { input ->
                            FileOutputStream(targetFilePath).use { output ->
                                input.copyTo(output)
                            }
                        }
                    } else {
                        val xmlContent =
                            sourceFilePath.readText().replace("\uFEFF", "")
                        val modifiedContent = StringBuilder()
                        parts?.forEach { part ->
                            if (part.k != null) {
                                modifiedContent.append(part.k)
                            } else {
                                val start = part.s ?: 0
                                val end = start + (part.l ?: 0)
                                val substring = xmlContent.substring(
                                    start,
                                    end
                                )
                                modifiedContent.append(
                                    substring
                                )
                            }
                        }
                        targetFilePath.writeText(
                            modifiedContent.toString()
                        )
                    }
                }
            }

            else -> {
                // The download target must pass the same containment check against tpl.
                if (File(pptDir + "tpl/" + command.target).isWithin(File(pptDir + "tpl"))) {
                    commandList.add(command)
                    downLoad(
                        command.source,
                        pptDir + "tpl/" + command.target
                    ) {
                        with(commandList) {
                            remove(command)
                        }
                    }
                }
            }
        }


    }
}
