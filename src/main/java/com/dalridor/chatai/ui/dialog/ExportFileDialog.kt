/*
 * Lets the user export a transcription result either as a PDF drawn page by page or as a Word
 * document built from a bundled template, then hands the file to the system share sheet. Both
 * export clicks build one text body, from `content` when it is set, otherwise from `fileName`,
 * `fileSize`, `voicetext` and the speaker items in `list`. The PDF path wraps that text and writes
 * it to `filesDir/ocr`. The Word path extracts the template under `ocr/word`, puts the body into
 * `document.xml` and rezips it as a `.docx` in `ocr`. Both paths end in `shareFile`, and both
 * output names are cut from `fileName` at its last dot, so `fileName` must be set before either
 * export.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.VoiceSaveBean
import com.dalridor.chatai.databinding.DialogExportFileBinding
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.ui.create.other_function.TimeUtils
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils
import net.lingala.zip4j.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.model.ZipParameters
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * When `content` is non-null it replaces the summary and speaker list in both exports. Each `list`
 * entry supplies a speaker id and label, its text, and start and end times.
 */
class ExportFileDialog(context: Context, var list: List<VoiceSaveBean.Item.Bean>?, var content: String?) :
    BaseDialog(context) {
    private val mBinding by lazy { DialogExportFileBinding.inflate(LayoutInflater.from(context)) }
    var fileName: String? = null
    /**
     * The JvmName renames avoid a clash with the property's own generated setter on the JVM, and
     * both write the same field.
     */
    @JvmName("setFileNameFn") fun setFileName(v: String?) { fileName = v }
    var fileSize: String? = null
    @JvmName("setFileSizeFn") fun setFileSize(v: String?) { fileSize = v }
    var voicetext: String? = null
    @JvmName("setVoicetextFn") fun setVoicetext(v: String?) { voicetext = v }
    /**
     * Invoked only from `shareFile`, always with state 0, just before the dialog dismisses.
     */
    var actions: ((state: Int) -> Unit)? = null
    @JvmName("setActionsFn") fun setActions(v: ((state: Int) -> Unit)?) { actions = v }
    private var outputFileName = ""
    var docxFileName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // A tap outside the card dismisses the dialog, while the card's own empty listener
        // consumes taps so they never reach the root.
        mBinding.rootLayout.setOnClickListener(this::onCancelClick)
        mBinding.contentLayout.setOnClickListener(this::onPlaceholderClick)
        mBinding.closeIv.setOnClickListener(this::onCloseClick)
        mBinding.wordView.setOnClickListener(this::onWordExportClick)
        mBinding.pdfView.setOnClickListener(this::onPdfExportClick)
        mBinding.imageView.setOnClickListener(this::onSecondPlaceholderClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onPlaceholderClick(view: View) {
        // Intentionally does nothing
    }

    private fun onCloseClick(view: View) {
        dismiss();
    }

    private fun onWordExportClick(view: View) {
        val builder = StringBuilder()
        if (content != null) {
            // Each piece becomes a `w:t` run followed by `w:cr`, and the whole string later
            // replaces the template's placeholder run, so it must be valid run markup. A null
            // `fileName` or `fileSize` is rendered as the text "null".
            builder.append("<w:t>${escapeXml("$fileName")}</w:t><w:cr/>")
            builder.append("<w:t>${escapeXml("$fileSize")}</w:t><w:cr/>")
            builder.append("<w:t>${escapeXml("$content")}</w:t><w:cr/>")
        } else {
            builder.append("<w:t>${escapeXml("$fileName")}</w:t><w:cr/>")
            builder.append("<w:t>${escapeXml("$fileSize")}</w:t><w:cr/>")
            builder.append("<w:t>智能总结</w:t><w:cr/>")
            // Each line of `voicetext` becomes its own run, so line breaks survive in Word.
            voicetext?.split("\n")?.forEachIndexed { _, s ->
                builder.append("<w:t>${escapeXml(s)}</w:t><w:cr/>")
            }
            list?.forEachIndexed { index, bean ->
                builder.append("<w:t>${escapeXml("发言人-${bean.speaker?.id} ${bean.speaker?.text ?: ""} ${TimeUtils.formatMillisToTime((bean.end_time ?: 0L) - (bean.start_time ?: 0L))}")}</w:t><w:cr/>")
                builder.append("<w:t>${escapeXml("${bean.text}")}</w:t><w:cr/>")
            }
        }
        AnalyticsTracker.reportEvent(
            "zzset_result_format",
            "output_format",
            "word",
        )


        val documentXml = builder.toString()
        createWord(
            documentXml
        )
    }

    private fun onPdfExportClick(view: View) {
        // The PDF body stays plain text, and its newlines become paragraph breaks in `wrapText`.
        val builder = StringBuilder()
        if (content != null) {
            builder.append("${fileName}\n")
            builder.append("$fileSize\n")
            builder.append(content)
        } else {
            builder.append("${fileName}\n")
            builder.append("$fileSize\n")
            builder.append("智能总结\n")
            builder.append("${voicetext}\n")
            list?.forEachIndexed { index, bean ->
                builder.append("发言人-${bean.speaker?.id}${bean.speaker?.text ?: ""}  ${TimeUtils.formatMillisToTime((bean.end_time ?: 0L) - (bean.start_time ?: 0L))}\n")
                builder.append("${bean.text}\n")
            }
        }
        AnalyticsTracker.reportEvent(
            "zzset_result_format",
            "output_format",
            "PDF",
        )
        createPdf(builder.toString())
    }

    private fun onSecondPlaceholderClick(view: View) {
        // Intentionally does nothing
    }

    /**
     * `&` is replaced first so that the ampersands added for `<` and `>` are not escaped a second
     * time. Quotes are left as is because the text only lands inside element content.
     */
    private fun escapeXml(s: String): String =
        s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun createPdf(content: String) {
        val pdfDocument = PdfDocument()
        val paint = Paint()
        paint.textSize = 14f // Text size in PostScript points
        paint.isAntiAlias = true

        // 595 by 842 points is A4 at 72 points per inch.
        val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create() // A4 size in points
        val pageHeight = 842
        val pageWidth = 595
        val lineHeight = 20f
        val margin = 40f
        // Baselines start at 40 and step by 20 while y + 20 stays at most 802, so y runs 40, 60 …
        // 780, which gives 38 lines per page.
        val maxContentHeight = pageHeight - margin


        // The usable width is 595 - 80 = 515 points.
        val lines = wrapText(content, paint, pageWidth - 2 * margin)
        var lineIndex = 0

        // A new page is started while lines remain. `wrapText` always returns at least one entry,
        // so at least one page is written.
        while (lineIndex < lines.size) {
            val page = pdfDocument.startPage(pageInfo)
            val canvas: Canvas = page.canvas

            var yPosition = margin
            while (lineIndex < lines.size && yPosition + lineHeight <= maxContentHeight) {
                canvas.drawText(lines[lineIndex], margin, yPosition, paint)
                yPosition += lineHeight
                lineIndex++
            }

            pdfDocument.finishPage(page)
        }
        // For example, "meeting.m4a" becomes "meeting.pdf".
        outputFileName = "${fileName?.substring(0, fileName!!.lastIndexOf("."))}.pdf"
        val ocrDir = File(context.filesDir.path + File.separator + "ocr")
        if (!ocrDir.exists()) {
            ocrDir.mkdirs()
        }
        val pdfFile = File(ocrDir, outputFileName)
        try {
            // On an `IOException` the error is only logged, and nothing is shared.
            val fos = FileOutputStream(pdfFile)
            pdfDocument.writeTo(fos)
            pdfDocument.close()
            fos.close()
            shareFile(outputFileName)
        } catch (e: IOException) {
            Log.e("PDF_CREATION", "Error creating PDF: ${e.message}")
        }
    }

    /**
     * Fills lines greedily by measured pixel width. Words come from splitting on single spaces, so
     * a word wider than `maxWidth` is kept whole on its own line. A blank entry follows every
     * paragraph.
     */
    private fun wrapText(text: String, paint: Paint, maxWidth: Float): List<String> {
        val lines = mutableListOf<String>()
        val paragraphs = text.split("\n")
        for (paragraph in paragraphs) {
            val words = paragraph.split(" ")
            var currentLine = StringBuilder()
            for (word in words) {
                val testLine =
                    if (currentLine.isEmpty()) word else "$currentLine $word"
                // When adding the word would overflow, the line built so far is emitted and the
                // word starts the next line.
                if (paint.measureText(testLine) > maxWidth) {
                    if (currentLine.isNotEmpty()) {
                        lines.add(currentLine.toString())
                    }
                    currentLine = StringBuilder(word)
                } else {
                    currentLine.append(" ").append(word)
                }
            }
            if (currentLine.isNotEmpty()) {
                lines.add(currentLine.toString())
            }
            // add empty line at the end of each paragraph
            lines.add("")
        }
        return lines
    }

    private fun createWord(content: String) {
        // Any exception thrown in this block is handled by catch and shows a toast.
        scopeNetLife {
            // `ocr/word` is the working folder where the template is unpacked.
            var file = File("${context.filesDir.path}${File.separator}ocr${File.separator}word")
            if (!file.exists()) {
                file.mkdirs()
            }

            withContext(Dispatchers.IO) {
                // The asset is copied to a real file because `ZipFile` works on file paths.
                val templateZip = File(file, "原始word.zip")
                context.assets.open("原始word.zip").use { input ->
                    templateZip.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }

                val zipFile = ZipFile(templateZip)
                // If the copy is not a valid archive, nothing is extracted and readText below
                // throws, which ends in the catch toast.
                if (zipFile.isValidZipFile)
                    zipFile.extractAll(file.path)
                templateZip.delete()
                // After extraction the template's `document.xml` sits in a `word` subfolder of the
                // working folder.
                file = File("${context.filesDir.path}${File.separator}ocr${File.separator}word${File.separator}word", "document.xml")
                var xml = file.readText()
                // Removes any byte-order-mark characters from the XML text.
                xml = xml.replace("\uFEFF", "")
                // Only the exact placeholder run is replaced. If the template lacks it, the XML is
                // written back unchanged.
                xml = xml.replace("<w:t>测试</w:t>", content)
                file.writeText(xml)
                // Given the `ocr` folder, `zipAndChangePPTX` packs its `word` subfolder.
                zipAndChangePPTX("${context.filesDir.path}${File.separator}ocr")
            }

        }.catch {
            showNormalToast("文件解压失败，请退出重试")
        }
    }


    // Packs the extracted word folder into a .docx and shares it
    internal fun zipAndChangePPTX(resFolderPath: String) {
        scopeNetLife {
            val inputFolder = File(resFolderPath + File.separator + "word")

            // zip4j creates this temporary archive on the first add.
            val zipFile = ZipFile(("$resFolderPath${File.separator}" + "zipFileName.zip"))
            val parameters = ZipParameters()

            // Top-level entries are added one by one so they sit at the archive root, where a
            // `.docx` expects `[Content_Types].xml` and the `word` folder, rather than under an
            // extra `word` directory.
            for (file in inputFolder.listFiles() ?: emptyArray()) {
                if (file.isDirectory()) {
                    zipFile.addFolder(file, parameters)
                } else {
                    zipFile.addFile(file, parameters)
                }
            }

            val zipFile1 = File("$resFolderPath${File.separator}zipFileName.zip")

            // The name is built the same way as the PDF name, for example "meeting.m4a" becomes
            // "meeting.docx".
            docxFileName =
                "${fileName?.substring(0, fileName!!.lastIndexOf("."))}.docx"

            val ocrDir = File(context.filesDir.path + File.separator + "ocr")
            if (!ocrDir.exists()) {
                ocrDir.mkdirs()
            }
            // The archive is copied into the `.docx` file, and the temporary zip is deleted
            // afterwards.
            val docxFile = File(context.filesDir.path + File.separator + "ocr", docxFileName)
            val fos = FileOutputStream(docxFile)
            FileInputStream(zipFile1).use { input ->
                fos.use { output ->
                    input.copyTo(output)  // 将输入流的内容写入到输出流中
                }
            }
            inputFolder.delete()
            zipFile1.delete()
            // Removes the extracted template tree so the next export starts from a fresh copy.
            File(resFolderPath + File.separator + "word").deleteRecursively()
            shareFile(docxFileName)
        }.catch {
            showNormalToast("文件合成失败，请退出重试")
        }
    }

    internal fun shareFile(filename: String) {
        // `shareFile` reads from `filesDir/ocr`, the same folder both export paths write to.
        val sharedFile = File(context.filesDir.path + File.separator + "ocr", filename)
        val uri = AppUtils.getSafeFileUriPath(context, sharedFile)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // The MIME type is chosen only by the `.pdf` extension, and every other name is sent as a
        // Word type.
        shareIntent.setType(if (filename.endsWith(".pdf")) "application/pdf" else "application/msword")
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, filename)
        context.startActivity(Intent.createChooser(shareIntent, "分享"))
        // The caller is notified and the dialog closes once the chooser has been launched.
        actions?.invoke(0)
        dismiss()
    }

}
