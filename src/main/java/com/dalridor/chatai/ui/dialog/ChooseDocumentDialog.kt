/*
 * Lets the user import documents, pulls their text out on IO threads, and hands that text to the
 * caller. readFileList is the entry point. In flag 1 mode it first checks that the total file size
 * is within 20 MiB. It then sends each FileBean through a reader chosen by flag and file
 * extension: PPTX slide XML or DOCX document XML read from the zip, or PDF pages rendered and
 * passed to OCR. The results are joined into textBuilder. On completion, updateState picks the
 * success or failure panel and sets isLock, which onSubmitClick checks before it passes the text
 * to submitAction or asks the caller for new files through actions.
 */
package com.dalridor.chatai.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.baidu.ai.edge.core.ocr.OcrInterface
import com.drake.net.utils.fileName
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.FileBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.DialogChooseDocumentBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.activity.VipRouter.startVip
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import net.lingala.zip4j.io.inputstream.ZipInputStream
import java.io.ByteArrayOutputStream
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class ChooseDocumentDialog(context: Context, var flag: Int) :
    BaseDialog(context, R.style.DialogTheme_alpha_50) {

    private val binding by lazy {
        DialogChooseDocumentBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Holds the string form of every URI read in flag 1 mode; it is cleared at the start of each
     * readFileList call.
     */
    var pptxUri = arrayListOf<String>()

    /**
     * 1：待上传
     * 2：上传中
     * 3：上传失败
     * 4：上传完成
     */
    private fun updateState(state: Int, errorCode: Int? = null) {
        // Exactly one of the four panels is visible for any state from 1 to 4.
        binding.uploadView.isVisible = state == 1
        binding.progressView.isVisible = state == 2
        binding.errorView.isVisible = state == 3
        binding.sucView.isVisible = state == 4
        if (state == 3) {
            val user = UserCenter.instance.user
            // The VIP upgrade button appears only when the text was non-empty, meaning the failure
            // came from too much text. This check must run before the clear in state 3 below.
            if (user?.ppt_limit?.is_redirect_vip == true && textBuilder.isNotEmpty()) {
                visible(binding.updateView)
                visible(binding.updateHintView)
            } else {
                gone(binding.updateView)
                gone(binding.updateHintView)
            }
            binding.createTv.text = "重新编辑"
            // Only the size check in readFileList passes errorCode 0. The completion path passes
            // null, so it falls to the text checks: an over-long text shows the word-count
            // message, and an empty one shows the empty-content message.
            if (flag == 1 && errorCode == 0) {
                binding.hintTv.text = "上传文档大小已超出限制"
                binding.hintTv1.text = "（20M以内）"
            } else if (textBuilder.isNotEmpty()) {
                binding.hintTv.text = "上传文档字数已超出限制"
                binding.hintTv1.text = "（${toChineseNumber(maxLength)}字以内）"
            } else {
                binding.hintTv.text = "上传文档字数不符合限制"
                binding.hintTv1.text = "（文档内容不能为空）"
            }
        } else {
            if (flag == 1) binding.createTv.text = "一键优化" else binding.createTv.text = "一键生成"
        }
        binding.errorLayout.isVisible = state == 3
        binding.createView.isVisible = state != 3
        when (state) {
            1 -> {
                binding.createView.setShadowColor(Color.TRANSPARENT)
            }

            // isLock stays true while files are being read, so taps on the create button are
            // ignored until a final state.
            2 -> {
                isLock = true
                binding.createView.setShadowColor(Color.TRANSPARENT)
                binding.createView.isSelected = false
            }

            3 -> {
                isLock = false
                // Clearing the text means a failed read can never be submitted.
                textBuilder.clear()
                // Only errorCode 1 reports the word-count fail type; 0 and null both report the
                // size fail type.
                reportUploadEvent(false, if (errorCode == 1) "字数超出" else "文档大小")
            }

            else -> {
                isLock = false
                reportUploadEvent(true)
                // Success is the only state that gives the create button a visible shadow.
                binding.createView.setShadowColor(Color.parseColor("#802F71EC"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The subtitle shows maxLength in Chinese numerals, so the default 5000 shows as 五千.
        if (flag == 1) {
            binding.titleIv.text = "导入PPT文档，AI帮你优化"
            binding.createTv.text = "一键优化"
            binding.subTitleTv.text =
                "仅支持${toChineseNumber(maxLength)}字以内，大小不超过20M的pptx格式文档上传。"
        } else {
            binding.titleIv.text = "上传文档，一键制作PPT"
            binding.createTv.text = "一键生成"
            binding.subTitleTv.text =
                "支持${toChineseNumber(maxLength)}字内的Word/ppt/pdf格式文档上传"
        }

        // Upload, change and re-edit all call back with flag so the caller can pick files again.
        binding.uploadView.setOnClickListener(::onRetryClick)
        binding.changeView.setOnClickListener(::onRegenerateClick)
        binding.reEditView.setOnClickListener(::onConfirmClick)
        binding.updateView.setOnClickListener(::onVipClick)
        binding.createView.setOnClickListener(::onSubmitClick)
        binding.closeIv.setOnClickListener(::onCancelClick)
    }

    private fun onRetryClick(view: View) {
        actions?.invoke(flag)
    }

    private fun onRegenerateClick(view: View) {
        actions?.invoke(flag)
    }

    private fun onConfirmClick(view: View) {
        actions?.invoke(flag)
    }

    private fun onSubmitClick(view: View) {
        // The taps are ignored while reading, and also until a read has finished with non-blank
        // text, because isSelected is only set on completion.
        if (isLock) return
        if (!binding.createView.isSelected) return
        // Blank text sends the user back to file selection; otherwise the text goes to the caller
        // and the dialog closes.
        if (textBuilder.isBlank()) actions?.invoke(flag)
        else {
            submitAction?.invoke(flag, textBuilder.toString())
            dismiss()
        }
    }

    private fun onVipClick(view: View) {
        // Opens the VIP page tagged with this entrance for tracking, then closes the dialog.
        startVip(context, TrackBean().apply { buy_entrance = "一键ppt" })
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }


    /**
     * actions receives flag when new files are needed; submitAction receives flag plus the
     * extracted text.
     */
    var actions: ((Int) -> Unit)? = null
    var submitAction: ((Int, String) -> Unit)? = null
    private var isLock = false

    /**
     * Read once on first use from the user's limit, with 5000 when no user or limit exists; later
     * changes to the user are not picked up.
     */
    private val maxLength by lazy {
        UserCenter.instance.user?.ppt_limit?.content_max ?: 5000
    }

    /**
     * Each call replaces earlier results. Reading runs in a coroutine, so the dialog's state
     * changes only after the files are processed.
     */
    fun readFileList(list: List<FileBean>, ocrManager: OcrInterface) {
        textBuilder.clear()
        pptxUri.clear()
        if (flag == 1) {
            var fileSize = 0L
            // Entries without a File count as zero bytes toward the limit.
            list.forEach { fileSize += it.file?.length() ?: 0L }
            //大于20M
            if (fileSize > 20 * 1024 * 1024) {
                this.updateState(3, 0)
                return
            }
        }
        scopeNetLife {
            list.asFlow()
                .onStart {
                    this@ChooseDocumentDialog.updateState(2)
                }
                .map {
                    // Entries without a uri are mapped to null instead of being read.
                    val uri = it.uri ?: return@map null
                    val fileName = uri.fileName() ?: ""
                    if (flag == 1) {
                        pptxUri.add(uri.toString())
                        readTextFromPptx(uri)
                    } else {
                        // Only names ending in docx or pdf get their own reader; every other name
                        // is read as a PPTX zip.
                        if (fileName.endsWith("docx")) readTextFromWord(uri)
                        else if (fileName.endsWith("pdf")) readTextFromPdf(uri, ocrManager)
                        else readTextFromPptx(uri)
                    }
                }.onCompletion {
                    // Set before updateState so onSubmitClick accepts a tap only when real text
                    // was extracted.
                    binding.createView.isSelected = textBuilder.isNotBlank()
                    // With maxLength 5000, a result of 5001 characters fails, while one of 5000
                    // characters succeeds.
                    if (textBuilder.isEmpty() || textBuilder.length > maxLength) {
                        this@ChooseDocumentDialog.updateState(3)
                    } else {
                        this@ChooseDocumentDialog.updateState(4)
                    }
                }.collect {
                    // Documents are separated by three newlines; the first non-blank result is
                    // appended without a separator.
                    if (textBuilder.isBlank()) textBuilder.append(it) else textBuilder.append(
                        "\n\n\n" + it
                    )
                }
        }
    }

    private val textBuilder by lazy { StringBuilder() }

    /**
     * The text runs matched inside word/document.xml are joined with no separator. The stream is
     * opened and read on the IO dispatcher.
     */
    private suspend fun readTextFromWord(uri: Uri): StringBuilder {
        val stringBuilder = StringBuilder()
        withContext(Dispatchers.IO) {
            val inputStream = context.contentResolver.openInputStream(uri)
            val zipReader = ZipInputStream(inputStream)
            val xmlContent = readWordDocumentXml(zipReader)
            // 使用正则表达式提取<w:t>标签内的文本
            val regex = Regex("<w:t>(.*?)</w:t>")
            regex.findAll(xmlContent).forEach {
                stringBuilder.append(it.groupValues[1])
            }
            inputStream?.close()
        }
        return stringBuilder
    }

    /**
     * Walks zip entries in stream order until word/document.xml and returns its bytes decoded as
     * UTF-8; returns an empty string if that entry is absent.
     */
    private fun readWordDocumentXml(zipReader: ZipInputStream): String {
        val byteArray = ByteArray(1024)
        var entry = zipReader.nextEntry
        val stringBuilder = StringBuilder()
        while (entry != null) {
            if (entry.fileName == "word/document.xml") {
                val bytes = ByteArrayOutputStream()
                while (true) {
                    val size = zipReader.read(byteArray)
                    if (size <= 0) break
                    bytes.write(byteArray, 0, size)
                }
                return bytes.toString("UTF-8")
            }
            entry = zipReader.nextEntry
        }
        return stringBuilder.toString()
    }


    /**
     * Unlike the Word reader, this one puts a newline after each matched run, so each text run
     * stays on its own line.
     */
    private suspend fun readTextFromPptx(uri: Uri): StringBuilder {
        val stringBuilder = StringBuilder()
        withContext(Dispatchers.IO) {
            val inputStream = context.contentResolver.openInputStream(uri)
            val zipReader = ZipInputStream(inputStream)
            val xmlContent = readPptxSlidesXml(zipReader)
            // 使用正则表达式提取<a:t>标签内的文本
            val regex = Regex("<a:t>(.*?)</a:t>")
            regex.findAll(xmlContent).forEach {
                stringBuilder.append(it.groupValues[1])
                stringBuilder.append("\n")
            }
            inputStream?.close()
        }
        return stringBuilder
    }

    private fun readPptxSlidesXml(zipReader: ZipInputStream): String {
        //pptx格式内容分布于ppt/slides/slide1.xml，slide2.xml等
        val byteArray = ByteArray(2048)
        var entry = zipReader.nextEntry
        val map = HashMap<String, String>()
        while (entry != null) {
            val entryName = entry.fileName!!
            if (entryName.startsWith("ppt/slides/slide") && entryName.endsWith(".xml")) {
                val bytes = ByteArrayOutputStream()
                while (true) {
                    val size = zipReader.read(byteArray)
                    if (size <= 0) break
                    bytes.write(byteArray, 0, size)
                }
                map[entryName] = bytes.toString("UTF-8")
            }
            entry = zipReader.nextEntry
        }
        val stringBuilder = StringBuilder()
        var index = 1
        while (true) {
            // Joining stops at the first missing number: with slide1, slide2 and slide4 present,
            // only the first two are used.
            val item = map["ppt/slides/slide$index.xml"] ?: break
            stringBuilder.append(item)
            index++
        }
        return stringBuilder.toString()
    }

    /**
     * Each page is rendered to a bitmap and run through OCR in page order. If no file descriptor
     * can be opened, the result is empty.
     */
    private suspend fun readTextFromPdf(uri: Uri, ocrManager: OcrInterface): StringBuilder {
        val stringBuilder = StringBuilder()
        withContext(Dispatchers.IO) {
            val parcelFileDescriptor =
                context.contentResolver.openFileDescriptor(uri, "r") ?: return@withContext
            val pdfRenderer = PdfRenderer(parcelFileDescriptor)
            val size = pdfRenderer.pageCount
            stringBuilder.clear()
            for (i in 0 until size) {
                val page = pdfRenderer.openPage(i)
                val str = extractTextFromPage(page, ocrManager)
                stringBuilder.append(str)
                // Each page is closed before the next one opens, since the renderer keeps one page
                // open at a time.
                page.close()
            }
            pdfRenderer.close()
            parcelFileDescriptor.close()
        }
        return stringBuilder
    }

    /**
     * Renders the page onto a white bitmap at the page's own width and height and calls the OCR
     * engine with a 0.3 threshold. Every returned label is appended with no separator.
     */
    private suspend fun extractTextFromPage(page: PdfRenderer.Page, ocrManager: OcrInterface): StringBuilder {
        val stringBuilder = StringBuilder()
        withContext(Dispatchers.IO) {
            val bitmap =
                Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            val matrix = Matrix()
            canvas.drawBitmap(bitmap, matrix, null)
            // Render the page content including text into the bitmap
            val rect = Rect(0, 0, page.width, page.height)
            page.render(bitmap, rect, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
            // Extract text from the bitmap using OCR
            val ocrResult = ocrManager.ocr(bitmap, 0.3f)
            ocrResult?.forEach {
                stringBuilder.append(it.label.toString())
            }
        }
        return stringBuilder
    }


    /**
     * Builds the numeral from the lowest digit up, putting a unit and a digit in front for each
     * non-zero digit. Zeros add a single 零 only after a non-zero digit has been placed. For
     * example, 1005 becomes 五, then 零五, then stays as it is, then 一千零五, while 5000 becomes just
     * 五千.
     */
    private fun toChineseNumber(number: Int): String {
        if (number == 0) {
            return "零"
        }

        val chineseDigits = arrayListOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        // The unit list covers eight digit positions, with 十, 百 and 千 repeated after 万.
        val chineseUnits = arrayListOf("", "十", "百", "千", "万", "十", "百", "千")
        val result = StringBuilder()
        var n = number
        var unitPosition = 0

        while (n > 0) {
            val currentDigit = n % 10

            if (currentDigit > 0) {
                result.insert(0, chineseUnits[unitPosition])
                result.insert(0, chineseDigits[currentDigit])
            } else {
                if (result.isNotEmpty() && !result.toString().startsWith("零")) {
                    result.insert(0, "零")
                }
            }

            n /= 10
            unitPosition++
        }

        return result.toString()
    }

    /**
     * Builds the upload event payload. Flag 1 uses its own event name, and other modes add whether
     * the user is flagged for VIP redirection.
     */
    private fun reportUploadEvent(uploadSituation: Boolean, failType: String? = null) {
        val json = JSONObject()
        json.put("upload_situation", uploadSituation)
        // With org.json, putting null removes the key, so success events carry no fail_type field.
        json.put("fail_type", failType)
        if (flag == 1) AnalyticsTracker.instance.reportEvent("pptdocument_pptyou", json)
        else {
            val user = UserCenter.instance.user
            val isOldVip = user?.ppt_limit?.is_redirect_vip ?: false
            json.put("upgradation_vip", isOldVip)
            AnalyticsTracker.instance.reportEvent("pptdocument_upload", json)
        }

    }
}
