/*
 * Turns one picked image into a PDF, a Word file, a text file or copyable text, depending on the
 * "type" extra. The upload button first needs storage access and a successful Api.useTool reply.
 * Only then does it open a single-image gallery picker, which also starts the OCR engine lazily.
 * For "img2pdf" the bitmap is drawn into a one-page PDF and shown in a WebView. Other types run
 * OCR off the main thread and show the text, and some also write a .txt file or fill a .docx
 * template. The generated file names are kept in fields, and the save button shares those files
 * from filesDir/ocr or copies the text.
 */
package com.dalridor.chatai.ui.create.other_function

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import coil.load

import com.baidu.ai.edge.core.infer.InferConfig
import com.baidu.ai.edge.core.infer.InferManager
import com.baidu.ai.edge.core.ocr.OcrInterface
import com.baidu.ai.edge.core.util.Util
import com.drake.net.utils.scopeNetLife
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityOtherFunctionBinding
import com.dalridor.chatai.extension.UiUtils.clip
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils
import com.dalridor.chatai.utils.GlideImageEngine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters

import org.json.JSONObject
import org.libpag.PAGFile

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * JavaScript is enabled in initView because the PDF preview is the bundled pdfjs HTML page.
 */
@SuppressLint("SetJavaScriptEnabled")
class OtherFunctionActivity : BaseActivity<ActivityOtherFunctionBinding>(ActivityOtherFunctionBinding::inflate) {
    companion object Launcher {
        /**
         * type chooses the tool: "img2pdf", "img2doc" and "ocr" are matched, and any other value
         * takes the TXT title and sharing branch; source is only sent with the analytics event.
         */
        fun startActivity(context: Context, type: String, source: String) {
            val intent = Intent(context, OtherFunctionActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    /**
     * Names of the last generated files inside filesDir/ocr; each stays null until its conversion
     * finishes, and shareFile then returns without doing anything.
     */
    private var pdfName: String? = null
    private var docxName: String? = null
    private var txtName: String? = null

    /**
     * A missing extra becomes "", which falls into the TXT branch of every when below.
     */
    private val type by lazy { intent.getStringExtra("type") ?: "" }

    /**
     * Built on the first picker open; if initOcr fails it stays null, the OCR call gives null and
     * the result reads as a failed extraction.
     */
    private var mOcrEngine: OcrInterface? = null

    override fun initView() {
        val source = intent.getStringExtra("source")
        val title = when (type) {
            "img2pdf" -> {
                "图转PDF"
            }

            "img2doc" -> {
                "图转Word"
            }

            "ocr" -> {
                // For the ocr tool the save button copies text instead of sharing a file, so its
                // label changes here.
                binding.saveTv.text = "复制文案"
                "文字提取"
            }

            else -> {
                "图转TXT"
            }
        }
        binding.titleTv.text = title
        val json = JSONObject()
        json.put("tool_name", title)
        json.put("scene_entrance", source)
        AnalyticsTracker.reportEvent("create_tooldetails_im", json)
        binding.backIv.setOnClickListener { onBackClick(it) }
        binding.selectView.setOnClickListener { onUploadClick(title, it) }
        binding.selectedView.setOnClickListener { onGalleryUploadClick(title, it) }
        binding.saveView.setOnClickListener { onDownloadClick(title, it) }
        // Stays empty until an image is picked; for PDFs, onPageFinished below switches to content
        // once the viewer page loads.
        binding.stateLayout.showEmpty()
        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.setSupportZoom(false) // 禁止缩放
        binding.webView.settings.allowUniversalAccessFromFileURLs = true //允许一个源下面的脚本来访问另一个源的内容
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.stateLayout.showContent()
            }
        }
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onUploadClick(title: String, view: View) {
        AnalyticsTracker.reportEvent("tooldetails_upload_ck", "tool_name", title)
        checkStoragePermission(title)
    }

    private fun onGalleryUploadClick(title: String, view: View) {
        AnalyticsTracker.reportEvent("tooldetails_upload_ck", "tool_name", title)
        checkStoragePermission(title)
    }

    /**
     * Each branch reads the field set by the matching conversion, so tapping before a result
     * exists shares nothing.
     */
    private fun onDownloadClick(title: String, view: View) {
        AnalyticsTracker.reportEvent("tooldetails_download_ck", "tool_name", title)
        when (type) {
            "img2pdf" -> {
                shareFile(pdfName)
            }

            "img2doc" -> {
                shareFile(docxName)
            }

            "ocr" -> {
                //复制文案
                clip(this, binding.resultTv.text.toString())
                showNormalToast("复制成功")
            }

            else -> {
                shareFile(txtName)
            }
        }
    }

    /**
     * On Android 11+ without all-files access, this opens the settings screen and returns, so the
     * user must tap upload again after granting it. Otherwise it requests READ_MEDIA_IMAGES on
     * Android 13+, or external read/write on older versions.
     */
    private fun checkStoragePermission(title: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) { //如果 API 等级>=30（安卓11），跳转到所有文件访问权限设置
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
                return
            }
        }
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        invokeWithPermission(
            permissions,
            null,
            { runAfterPermission(title) },
            ::onPermissionDenied
        )
    }

    private fun runAfterPermission(title: String) {
        // The tool type is sent as getTool's id argument and the title as its type argument.
        getTool(type, title)
    }

    private fun onPermissionDenied() {
    }

    /**
     * The ocr folder is created here because convertBitmapToPdf writes into it without creating
     * it.
     */
    fun openGalleryPicker() {
        if (mOcrEngine == null) initOcr()
        val ocrPath = filesDir.path + File.separator + "ocr"
        val outPath = File(ocrPath)
        // 如果文件夹不存在，创建文件夹
        if (!outPath.exists()) {
            outPath.mkdirs()
        }
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // Only the first selection is used; a null or empty result, or a missing path,
                    // ends the callback.
                    val image = result?.get(0)?.realPath ?: return
                    binding.selectIv.load(image)
                    visible(binding.selectedView)
                    gone(binding.selectLayout)
                    initPagView()
                    setImageResult(image)
                    // The bottom buttons stay hidden until setImageResult has a result to act on.
                    binding.stateLayout.showLoading()
                    gone(binding.bottomLayout)
                }

                override fun onCancel() {
                }
            })
    }

    private fun setImageResult(path: String) {
        scopeNetLife {
            // If the file cannot be decoded, the coroutine ends without changing the UI.
            val instance = BitmapFactory.decodeFile(path) ?: return@scopeNetLife
            // The PDF path skips OCR entirely and shows the WebView instead of the text view.
            if (type == "img2pdf") {
                gone(binding.resultTv)
                visible(binding.webView)
                gone(binding.pagView)
                visible(binding.bottomLayout)
                convertBitmapToPdf(instance)
                return@scopeNetLife
            }
            val stringBuilder = StringBuilder()
            // OCR runs on the IO dispatcher; the builder is read only after withContext returns on
            // the calling context.
            withContext(Dispatchers.IO) {
                val itOcrResult = mOcrEngine?.ocr(instance, 0.3f)
                // Results are sorted top to bottom only when there are two or more.
                if ((itOcrResult?.size ?: 0) > 1) {
                    itOcrResult?.sortWith(SortByTopY())
                }
                itOcrResult?.forEach {
                    // Each label is followed by " \n", so the labels A and B give "A \nB \n".
                    stringBuilder.append(it.label + " \n")
                }
            }
            // A blank string covers a missing engine, a null result and an empty result.
            if (stringBuilder.isNotBlank()) {
                binding.stateLayout.showContent()
                visible(binding.resultTv)
                gone(binding.webView)
                binding.resultTv.text = stringBuilder.toString()
                //转换word
                if (type == "img2doc") {
                    // createWord starts its own coroutine, so the text is shown before the .docx
                    // exists and docxName is set later.
                    createWord(
                        stringBuilder.toString(),
                    )
                }
                if (type == "img2txt") saveAsTxt(stringBuilder.toString())
                //隐藏动画
                gone(binding.pagView)
                visible(binding.bottomLayout)
            } else {
                binding.stateLayout.showContent()
                visible(binding.resultTv)
                gone(binding.pagView)
                binding.resultTv.text = "文字提取失败"
            }
        }.catch {
            // Failures are only logged; the loading state and animation are left as they are.
            Log.e(TAG, "setImageResult: 转换失败" + it.message)
        }

    }

    /**
     * Shows a looping animation while the conversion runs; if the asset fails to load, this is
     * only logged.
     */
    private fun initPagView() {
        try {
            visible(binding.pagView)
            // 从 assets 中读取数据，创建 PAGFile 对象
            val pagFile: PAGFile = PAGFile.Load(assets, "other_function_bg.pag")
            // SetComposition 中需要使用 pagFile
            binding.pagView.setComposition(pagFile)
            binding.pagView.setScaleMode(1)
            // 设置重复播放的次数，-1 为无限循环
            binding.pagView.setRepeatCount(-1)
            binding.pagView.flush()
            binding.pagView.play()
        } catch (e: Exception) {
            Log.e(TAG, "setPagView: +" + e.message)
        }
    }

    /**
     * A null name returns before the URI is built; the file is always looked up in filesDir/ocr.
     */
    private fun shareFile(name: String?) {
        val uri = AppUtils.getSafeFileUriPath(
            this,
            File(filesDir.path + File.separator + "ocr", name ?: return)
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // The MIME type comes from the extension, so .docx names fall to "application/msword".
        shareIntent.type = when {
            name?.endsWith(".pdf") == true -> "application/pdf"
            name?.endsWith(".txt") == true -> "text/plain"
            else -> "application/msword"
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, name)
        startActivity(Intent.createChooser(shareIntent, "分享"))
    }

    /**
     * The page matches the bitmap's pixel size, so a 1080x1920 image gives a 1080x1920 page, drawn
     * at the origin with an identity matrix.
     */
    private fun convertBitmapToPdf(bitmap: Bitmap) {
        val document = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        val page = document.startPage(pageInfo)
        val canvas = page.canvas
        canvas.drawBitmap(bitmap, Matrix(), null)
        document.finishPage(page)

        // Save the PDF file
        try {
            // Timestamp names give each conversion its own file, and older files are not removed.
            pdfName = "${System.currentTimeMillis()}.pdf"
            val file = File(filesDir.path + File.separator + "ocr", pdfName)
            val outputStream = FileOutputStream(file)
            document.writeTo(outputStream)
            document.close()
            outputStream.close()
            var asset = AppUtils.getSafeFileUriPath(this, file)
            // The viewer is loaded only after the PDF has been written and both the document and
            // the stream are closed.
            post { loadPdfInWebView(asset) }
        } catch (e: Exception) {
            Log.e(TAG, "createPPT: ")
        }
    }

    private fun loadPdfInWebView(pdfFile: Uri) {
        // The whole PDF URI is appended as the query string of the bundled viewer page.
        binding.webView.loadUrl("file:///android_asset/pdfjs/pdf.html?$pdfFile")
    }

    private fun saveAsTxt(content: String) {
        val ocrPath = filesDir.path + File.separator + "ocr"
        val outPath = File(ocrPath)
        // 如果文件夹不存在，创建文件夹
        if (!outPath.exists()) {
            outPath.mkdirs()
        }
        txtName = "${System.currentTimeMillis()}.txt"
        // Writes the text as-is with Kotlin's default UTF-8 charset and records the name for
        // sharing.
        File(outPath.path, txtName).writeText(content)
    }

    /**
     * Copies the asset template zip into ocr/word, extracts it there and deletes the zip. It then
     * edits word/document.xml in the extracted tree and hands the folder to zipAndChangePPTX to
     * repack as a .docx.
     */
    private fun createWord(content: String) {
        scopeNetLife {
            var unZipPath = filesDir.path + File.separator + "ocr" + File.separator + "word"
            val file = File(unZipPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            withContext(Dispatchers.IO) {
                val writeFromInputStream = File(file, "原始word.zip")
                assets.open(
                    "原始word.zip",
                ).use { input ->
                    FileOutputStream(writeFromInputStream).use { output ->
                        input.copyTo(output)
                    }
                }
                val unZipPathFile = ZipFile(File(file, "原始word.zip"))
                if (unZipPathFile.isValidZipFile) {
                    unZipPathFile.extractAll(file.path)
                }
                writeFromInputStream.delete()
                // The path now points to ocr/word/word, the folder inside the template that holds
                // document.xml.
                unZipPath += File.separator + "word"
                val unZipFile = File(unZipPath, "document.xml")
                // 文本写入 XML，需转义特殊字符
                val escapedContent = content.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                unZipFile.writeText(
                    unZipFile.readText().replace("\ufeff", "").replace("测试", escapedContent)
                )
                // Called from inside the IO block, and it starts its own coroutine scope.
                zipAndChangePPTX(filesDir.path + File.separator + "ocr")
            }
        }.catch {
            showNormalToast("文件解压失败，请退出重试")
            Log.e(TAG, "unzip====throwable: $it")
        }
    }

    /**
     * Zips every top-level child of path/word, keeping folder names, into path/zipFileName.zip. It
     * then copies those bytes into a timestamp-named .docx and removes the intermediate files.
     */
    fun zipAndChangePPTX(path: String) {
        scopeNetLife {
            val docLib = path + File.separator + "word"
            val inputFile = File(docLib)
            val writer = ZipFile(path + File.separator + "zipFileName.zip")
            val zipParameters = ZipParameters()
            // 遍历文件夹
            inputFile.listFiles()?.forEach { child ->
                if (child.isDirectory) {
                    // 如果是文件夹，则递归添加
                    writer.addFolder(child, zipParameters)
                } else {
                    // 如果是文件，直接添加到压缩文件中
                    writer.addFile(child, zipParameters)
                }
            }
            val outputZipFile = File(path + File.separator + "zipFileName.zip")
            docxName = "${System.currentTimeMillis()}.docx"
            // docxName is set before the copy, so a failed copy still leaves a name pointing at an
            // incomplete file.
            val document = File(path, docxName)
            // 复制文件内容到 docx 文件
            val output = FileOutputStream(document)
            FileInputStream(outputZipFile).use { input ->
                output.use {
                    input.copyTo(it)
                }
            }
            // The folder delete does nothing while the folder still has files; deleteRecursively
            // below removes the extracted tree.
            inputFile.delete()
            outputZipFile.delete()
            File(path + File.separator + "word").deleteRecursively()
        }.catch {
            showNormalToast("文件合成失败，请退出重试")
        }

    }

    private fun getTool(id: String, type: String) {
        scopeNetLife {
            // A response code of 488 shows the VIP dialog with the "工具付费" entrance and stops; a
            // success opens the picker; any other result does nothing.
            val netData = Api.useTool(id).await()
            if (netData.code == 488) {
                val trackBean = TrackBean().apply {
                    buy_entrance = "工具付费"
                }
                showOpenVipDialog(
                    this@OtherFunctionActivity,
                    trackBean
                )
                return@scopeNetLife
            }
            if (netData.isSuccess) {
                openGalleryPicker()
            }
        }
    }

    override fun initData() {
    }

    private fun initOcr() {
        try {
            // The model is read from the "infer" folder in assets, and the thread count comes from
            // Util.getInferCores.
            val inferConfig = InferConfig(
                assets,
                "infer"
            )/*模型放在assets下的路径*/
            inferConfig.setThread(Util.getInferCores())
            mOcrEngine = InferManager(this, inferConfig, "")
        } catch (e: Exception) {
            Log.e(TAG, "initOcr: " + e.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the OCR engine if it was ever created.
        mOcrEngine?.destroy()
    }
}
