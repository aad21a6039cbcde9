/*
 * Hosts the long-text summary tool. The user's file is read into plain text, checked against a
 * length limit, and handed to CreateSummaryActivity. Tapping upload checks storage permission,
 * then asks the server whether the tool may be used, then opens ChooseFileDialog. The dialog's
 * upload action resets the OCR engine and runs readFiles. readFiles sends each file to a reader
 * chosen by its suffix: Word and PowerPoint files are unzipped XML, PDF pages are rendered and
 * OCR'd, and text files are read line by line. All results go into the shared contentBuilder,
 * which updateUiState and the submit button both read.
 */
package com.dalridor.chatai.ui.create.other_function

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.ColorUtils
import com.baidu.ai.edge.core.infer.InferConfig
import com.baidu.ai.edge.core.infer.InferManager
import com.baidu.ai.edge.core.ocr.OcrInterface
import com.baidu.ai.edge.core.util.Util
import com.drake.net.utils.fileName
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.CreatePPTResult
import com.dalridor.chatai.bean.FileBean
import com.dalridor.chatai.bean.KindResult
import com.dalridor.chatai.bean.PptCreateBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityOtherFunctionSummaryBinding
import com.dalridor.chatai.extension.UiUtils.dp2pxFloat
import com.dalridor.chatai.extension.UiUtils.fastClickDisable
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.ui.dialog.ChooseFileDialog
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.KeyboardUtils
import com.dalridor.chatai.view.KeyboardHeightProvider
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import net.lingala.zip4j.io.inputstream.ZipInputStream
import org.json.JSONObject

class OtherFunctionSummaryActivity: BaseActivity<ActivityOtherFunctionSummaryBinding>(ActivityOtherFunctionSummaryBinding::inflate) {

    /**
     * Only the name's ending is checked, and the match is case-sensitive, so "A.PDF" is rejected.
     * Accepted URIs go to the dialog's list; reading waits for the dialog's upload action.
     */
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        val fileName = uri.fileName() ?: ""
        if (fileName.endsWith("docx") || fileName.endsWith("pptx") || fileName.endsWith("pdf") || fileName.endsWith("txt")) {
            chooseFileDialog?.addFile(uri)
        } else {
            showNormalToast("选择文件格式错误")
        }
    }

    // 最大字数限制（动态获取）
    private val maxContentLength by lazy {
        // Being lazy, the limit is read from the user's settings once per activity instance and
        // falls back to 5000 when any part of the chain is null.
        UserCenter.user?.ppt_limit?.summary_content_max ?: 5000
    }

    // 内部维护的字符缓存
    private val contentBuilder by lazy { StringBuilder() }

    /**
     * Created on first use in showChooseFileDialog and reused afterwards, so its callbacks are
     * wired only once.
     */
    private var chooseFileDialog: ChooseFileDialog? = null

    // 是否在文档上传中
    private var isUploading: Boolean = false
    // 上传的文件列表
    val fileNames = ArrayList<String>()
    // 用于OCR识别的ocr
    private var ocrInterface: OcrInterface? = null

    override fun initData() {

    }

    /**
     * The "source" extra comes from ActivityLauncher.startActivity. It is used both for tracking
     * and as the buy entrance passed on submit.
     */
    override fun initView() {
        val from = intent.getStringExtra("source")
        AnalyticsTracker.reportEvent("create_tooldetails_im", JSONObject().apply {
            put("tool_name", "长文总结")
            put("scene_entrance", from)
        })

        // The filter is appended to the existing filters rather than replacing them, which caps
        // the extra note at 100 characters.
        binding.extraEt.filters += InputFilter.LengthFilter(100)
        binding.backIv.setOnClickListener { finish() }
        binding.selectView.setOnClickListener {
            // The tap is dropped when fastClickDisable returns true for this 200 ms window.
            if (fastClickDisable(200L)) return@setOnClickListener
            //选取文件
            AnalyticsTracker.reportEvent("tooldetails_upload_ck", "tool_name", "长文总结")
            requestStoragePermission()
        }
        binding.repeatView.setOnClickListener {
            //重新上传
            requestStoragePermission()
        }
        binding.editView.setOnClickListener {
            requestStoragePermission()
        }
        binding.submitView.setOnClickListener {
            if (fastClickDisable(200L)) return@setOnClickListener
            // contentBuilder is non-empty only after a successful read, because updateUiState(3)
            // clears it on failure.
            if (contentBuilder.isEmpty()) return@setOnClickListener
            AnalyticsTracker.reportEvent("cwzj_determine_ck")
            // The constant 989 is passed on as the kind id. A null source falls back to the tool
            // title.
            launchCreatePpt(989, contentBuilder.toString(), from ?: "长文总结")
        }
        // The title bar fades in over the first 96 dp of scroll. At 48 dp, alpha is 0.5 × 191.25 =
        // 95. Past 96 dp it switches to fully opaque white.
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY <= dp2pxFloat(96f)) {
                // 计算透明度
                val alpha = (scrollY.toFloat() / dp2pxFloat(96f) * 191.25).toInt()
                binding.titleLayout.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
            } else {
                // 固定完全不透明
                binding.titleLayout.setBackgroundColor(Color.WHITE)
            }
        })
        binding.extraEt.setOnClickListener {
            showKeyboardDelayed()
        }
        // A height of -1 is treated as keyboard hidden: the bottom bar returns and the input loses
        // focus. Any other height hides the bar.
        KeyboardHeightProvider.assistActivity(this) { height ->
            if (height == -1) {
                binding.bottomLayout.visible()
                binding.extraEt.clearFocus()
            } else {
                binding.bottomLayout.gone()
            }
        }
    }

    // 选择文件
    private fun showChooseFileDialog() {
        AnalyticsTracker.reportEvent("documentsort_im", "tool_name", "长文总结")
        if (null == chooseFileDialog) {
            chooseFileDialog = ChooseFileDialog(this, true)
            chooseFileDialog!!.setActions {
                filePicker.launch("*/*")
            }
            chooseFileDialog!!.setUploadActions { fileList ->
                // 点击上传
                // 读取文件内容
                initOcr()
                // initOcr sets up a new engine on every upload. If creation fails, ocrInterface
                // stays null and PDF files, which need it, are read as empty.
                readFiles(fileList, ocrInterface)
            }
        }
        chooseFileDialog?.show()
    }

    private fun showKeyboardDelayed() {
        binding.extraEt.postDelayed({
            showKeyboard()
        }, 200)
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftKeybord(this, binding.extraEt)
    }

    /**
     * The states are 1 for start, 2 for uploading, 3 for error and 4 for success. Exactly one of
     * the four views is shown, and the submit button looks selected only in state 4.
     */
    private fun updateUiState(state: Int, type: Int? = null) {
        binding.startLayout.visibility = if (state == 1) View.VISIBLE else View.GONE
        binding.progressView.visibility = if (state == 2) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (state == 3) View.VISIBLE else View.GONE
        binding.sucView.visibility = if (state == 4) View.VISIBLE else View.GONE
        if (state == 3) {
            //错误信息提示
            if (contentBuilder.isNotEmpty()) {
                binding.hintTv.text = "上传文档字数已超出限制"
                binding.hintTv1.text = "（${toChineseNumeral(maxContentLength)}字以内）"
            } else {
                binding.hintTv.text = "上传文档字数异常"
                binding.hintTv1.text = "（文档内容不能为空）"
            }
        }
        binding.submitView.isSelected = state == 4
        // 状态管理和埋点
        when (state) {
            1 -> { // 初始状态
                // 准备状态不做任何事
            }
            2 -> { // 上传中
                this.isUploading = true
                binding.submitView.isSelected = false
            }
            3 -> { // 失败
                this.isUploading = false
                contentBuilder.clear()
                // A type of 1 gives the word-count reason. Any other value, including the default
                // null used by readFiles, gives the size reason.
                reportUploadResult(false, if (type == 1) "字数超出" else "文档大小")
            }
            else -> { // 成功
                this.isUploading = false
                reportUploadResult(true)
            }
        }
    }

    // 组装上传结果埋点参数
    private fun reportUploadResult(isSuccess: Boolean, failReason: String? = null) {
        // Builds the tracking parameters: a success flag and, on failure only, a reason label.
        val params = JSONObject()
        params.put("upload_situation", isSuccess)
        params.put("fail_type", failReason)
    }

    // 中文数字转换
    private fun toChineseNumeral(num: Int): String {
        // Digits are read from lowest to highest. A non-zero digit gets its unit prefixed. A zero
        // adds a single "零" only when lower digits have already written something. For example,
        // 1050 becomes "五十", then "零五十", then "一千零五十", and 5000 becomes just "五千".
        if (num == 0) return "零"

        val units = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val positions = arrayOf("", "十", "百", "千", "万", "十", "百", "千")

        val result = StringBuilder()
        var number = num
        var position = 0

        while (number > 0) {
            val digit = number % 10
            if (digit > 0) {
                result.insert(0, positions[position])
                result.insert(0, units[digit])
            } else if (result.isNotEmpty() &&!result.startsWith("零")) {
                result.insert(0, "零")
            }
            number /= 10
            position++
        }

        return result.toString()
    }

    // 文件内容读取
    private fun readFiles(list: List<FileBean>, oi: OcrInterface?) {
        // 清除所有文件名
        fileNames.clear()
        // Both caches are reset first, so each upload replaces any earlier result instead of
        // adding to it.
        contentBuilder.clear()
        // The flow runs in a scope tied to the activity's lifecycle. Files are read one after
        // another, in list order.
        scopeNetLife {
            list.asFlow()
                .onStart { updateUiState(2) }
                .map { fileBean ->
                    val fileType = fileBean.uri?.let { u ->
                        val fileName = u.fileName() ?: ""
                        fileNames.add(fileName) // 记录文件名
                        // Any suffix not listed here, including pptx, goes to the PowerPoint
                        // reader.
                        when {
                            fileName.endsWith("docx") -> readTextFromWord(u)
                            // Without an OCR engine, a PDF counts as an empty result and does not
                            // fail.
                            fileName.endsWith("pdf") -> oi?.let { readTextFromPdf(u, it) } ?: StringBuilder()
                            fileName.endsWith("txt") -> readTextFromTxt(u)
                            else -> readTextFromPptx(u)
                        }
                    }
                    fileType
                }
                .onCompletion {
                    // onCompletion runs after the last file is collected. Its outcome rests only
                    // on the total length: with a limit of 5000, 4999 characters lead to state 4,
                    // while 5001 characters or 0 characters lead to state 3.
                    binding.submitView.isSelected = contentBuilder.isNotBlank()
                    if (contentBuilder.length <= maxContentLength && contentBuilder.isNotEmpty()) {
                        updateUiState(4)
                    } else {
                        updateUiState(3)
                    }
                }
                .collect { inputContent ->
                    if(contentBuilder.isBlank()) {
                        // Files after the first are separated by three line breaks. No separator
                        // is added while the text so far is blank.
                        contentBuilder.append(inputContent)
                    } else {
                        contentBuilder.append("\n\n\n" + inputContent)
                    }
                }
        }
    }

    // 文件读取实现
    private suspend fun readTextFromWord(fileUri: Uri): StringBuilder {
        val builder = StringBuilder()
        withContext(Dispatchers.IO) {
            val inputStream = contentResolver.openInputStream(fileUri)
            val input = ZipInputStream(inputStream)
            // 仅提取 word/document.xml 文件内容
            val xmlContent = extractWordDocumentXml(input)
            // 使用 DocumentBuilderFactory 解析内容
            val factory = DocumentBuilderFactory.newInstance()
            factory.isNamespaceAware = true
            // Entity references are not expanded while the document XML is parsed.
            factory.isExpandEntityReferences = false
            val documentBuilder = factory.newDocumentBuilder()
            val doc = documentBuilder.parse(ByteArrayInputStream(xmlContent.toByteArray()))

            // 获取所有 <w:t> 元素的文本内容
            val textNodes = doc.getElementsByTagName("w:t")
            for (i in 0 until textNodes.length) {
                val node = textNodes.item(i)
                builder.append(node.textContent).append("\n")
            }
            inputStream?.close()
        }
        return builder
    }

    private suspend fun readTextFromPdf(fileUri: Uri, oi: OcrInterface): StringBuilder {
        val builder = StringBuilder()
        withContext(Dispatchers.IO) {
            // A null descriptor ends the IO block early, and the method returns an empty builder.
            val fileDescriptor = contentResolver.openFileDescriptor(fileUri, "r") ?: return@withContext
            val pdfRenderer = PdfRenderer(fileDescriptor)
            val pageCount = pdfRenderer.pageCount
            builder.clear()
            // Each page is opened, OCR'd and closed before the next is opened; the renderer
            // requires this order, one open page at a time.
            for (i in 0 until pageCount) {
                val page = pdfRenderer.openPage(i)
                builder.append(extractTextFromPage(page, oi))
                page.close()
            }
            pdfRenderer.close()
            fileDescriptor.close()
        }
        return builder
    }

    private suspend fun readTextFromPptx(fileUri: Uri): StringBuilder {
        val builder = StringBuilder()
        withContext(Dispatchers.IO) {
            val inputStream = contentResolver.openInputStream(fileUri)
            val input = ZipInputStream(inputStream)
            val xmlContent = extractPptSlides(input)
            // The match is non-greedy and does not cross line breaks. Text is copied as written in
            // the XML, so escaped characters are not decoded.
            val textPattern = "<a:t>(.*?)</a:t>".toRegex()
            textPattern.findAll(xmlContent).forEach { matchResult ->
                builder.append(matchResult.groupValues[1])
                builder.append("\n")
            }
            inputStream?.close()
        }
        return builder
    }

    // TXT 文件读取方法
    private suspend fun readTextFromTxt(fileUri: Uri): StringBuilder {
        val builder = StringBuilder()
        withContext(Dispatchers.IO) {
            val inputStream = contentResolver.openInputStream(fileUri)
            // Each line gets a trailing newline. Original line endings are normalised to "\n", and
            // the text is decoded with the platform's default charset.
            val reader = BufferedReader(InputStreamReader(inputStream))
            var line: String? = reader.readLine()
            while (line != null) {
                builder.append(line).append("\n") // 按行读取，并添加换行符
                line = reader.readLine()
            }
            reader.close()
            inputStream?.close()
        }
        return builder
    }


    // 其他辅助方法
    private fun extractWordDocumentXml(input: ZipInputStream): String {
        val builder = StringBuilder()
        val buffer = ByteArray(1024)
        var entry = input.nextEntry

        while (entry != null) {
            if (entry.fileName == "word/document.xml") {
                var length: Int
                val bytes = ByteArrayOutputStream()
                while (input.read(buffer).also { length = it } > 0) {
                    bytes.write(buffer, 0, length)
                }
                builder.append(bytes.toString("UTF-8"))
                break
            }
            entry = input.nextEntry
        }
        return builder.toString()
    }

    /**
     * Zip entries can come in any order, so slide XML is first gathered into a map by entry name.
     */
    private fun extractPptSlides(input: ZipInputStream): String {
        val builder = StringBuilder()
        val buffer = ByteArray(2048)
        var entry = input.nextEntry
        var slideContent = ""
        val slides = HashMap<String, String>()

        while (entry != null) {
            val fileName = entry.fileName!!
            if (fileName.startsWith("ppt/slides/slide") && fileName.endsWith(".xml")) {
                val entryContent = StringBuilder()
                var length: Int
                val bytes = ByteArrayOutputStream()
                while (input.read(buffer).also { length = it } > 0) {
                    bytes.write(buffer, 0, length)
                }
                entryContent.append(bytes.toString("UTF-8"))
                slides[fileName] = entryContent.toString()
            }
            entry = input.nextEntry
        }
        // Slides are joined in numeric order starting at slide1. The loop stops at the first
        // missing number, so if slide3 is missing, only slide1 and slide2 are used.
        var index = 1
        while (true) {
            slideContent = slides["ppt/slides/slide${index}.xml"] ?: break
            builder.append(slideContent)
            index++
        }
        return builder.toString()
    }

    private suspend fun extractTextFromPage(page: PdfRenderer.Page, oi: OcrInterface): StringBuilder {
        val contentBuilder = StringBuilder()
        withContext(Dispatchers.IO) {
            // A full-size ARGB bitmap is made for each page and first filled white. PDF pages may
            // draw on a transparent background, and white gives OCR a plain backdrop.
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            val matrix = Matrix()
            canvas.drawBitmap(bitmap, matrix, null)

            val rect = Rect(0, 0, page.width, page.height)
            page.render(bitmap, rect, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
            // The OCR call uses a 0.3 threshold. Recognised labels are appended in the order
            // returned, with no separator between them.
            oi.ocr(bitmap, 0.3f)?.forEach {
                contentBuilder.append(it.label.toString())
            }
        }
        return contentBuilder
    }

    private fun onPermissionGranted() {
        checkToolAccess()
    }

    /**
     * A response code of 488 means the user may not use the tool, so the upgrade dialog is shown.
     * Any other code opens the file chooser.
     */
    private fun checkToolAccess() {
        scopeNetLife {
            val response = Api.useTool("summary").await()
            if (response.code == 488) {
                // 不允许使用
                showOpenVipDialog(this@OtherFunctionSummaryActivity, TrackBean().apply { buy_entrance =  "工具付费" })
            } else {
                // 允许使用
                showChooseFileDialog()
            }
        }
    }

    /**
     * Any earlier engine is destroyed before a new one is built from the "infer" assets. A failure
     * is only logged, so ocrInterface stays null.
     */
    private fun initOcr() {
        try {
            if (ocrInterface != null) {
                ocrInterface?.destroy()
                ocrInterface = null
            }
            val config = InferConfig(assets, "infer")
            config.setThread(Util.getInferCores())
            ocrInterface = InferManager(this, config, "")
        } catch (e: Exception) {
            Log.e(TAG, "initOcr: ${e.message}")
        }
    }

    // 页面销毁时释放OCR引擎
    override fun onDestroy() {
        super.onDestroy()
        // The engine is released here as well, since it is otherwise released only when the next
        // upload replaces it.
        ocrInterface?.destroy()
        ocrInterface = null
    }

    private fun requestStoragePermission() {
        // 检查存储权限（Android 11+ 需要所有文件访问权限）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // 跳转所有文件访问权限设置页
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            startActivity(intent)
            return
        }
        // Android 13 and later ask for READ_MEDIA_IMAGES; older versions ask for read and write
        // external storage.
        val requestPermissionArray: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(READ_MEDIA_IMAGES)
            } else {
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE
                )
            }
        // The third argument runs onPermissionGranted. The last lambda is empty, so nothing
        // happens on that path.
        invokeWithPermission(
            requestPermissionArray,
            null,
            {
                onPermissionGranted()
            },
            {}
        )
    }

    /**
     * The content field is always sent; the extra field only when the note is non-empty. fileNames
     * is passed by reference as the file list, and this screen finishes after starting the next
     * one.
     */
    private fun launchCreatePpt(kindId: Int, content: String, buyEntrance: String) {
        val list = ArrayList<KindResult>()
        list.add(
            KindResult().apply {
                key = "content"
                value = content
            }
        )
        if (binding.extraEt.text.isNotEmpty()) {
            list.add(KindResult().apply {
                key = "extra"
                value = binding.extraEt.text.toString()
            })
        }
        CreateSummaryActivity.startCreateActivity(this, CreatePPTResult().apply {
            this.kindId = kindId
            this.fields = list
            this.fileList = fileNames
            this.extra = binding.extraEt.text.toString()
            bean = PptCreateBean.DataEntity().apply {
                title = "长文总结"
            }
            trackBean = TrackBean().apply { this.buy_entrance = buyEntrance }
            this.function_source = buyEntrance
        })
        finish()
    }

    companion object ActivityLauncher {
        /**
         * The "source" extra set here is what initView reads for tracking and the buy entrance.
         */
        fun startActivity(context: Context, source: String) {
            context.startActivity(
                Intent(context, OtherFunctionSummaryActivity::class.java).apply {
                    putExtra("source", source)
                }
            )
        }
    }

}
