/*
 * Shows the result screen for one generated presentation, identified by the "id" extra, and
 * rebuilds its .pptx file on the device before opening it in an embedded viewer. For a regenerated
 * result, repeatCreate fetches the command data and createPPT downloads and unzips the data and
 * template archives under filesDir/pptx. readPptData then loads the commands, and zipAndChangePPTX
 * packs the template folder into the .pptx. openPpt hands that file to the viewer and, when the
 * result came from the server as done, uploads it. rootDir and pptDir are set in initData and must
 * be set before any of these steps run, since every path is built from them.
 */
package com.dalridor.chatai.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.widget.TextView
import app.event.PptListRefreshEvent
import app.event.PrivacyFlag
import com.wxiwei.office.pg.control.PGEditor
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.PptCompoundBean
import com.dalridor.chatai.databinding.ActivityCreatePptResultBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.dialog.AdjustmentDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils
import com.wxiwei.office.pg.model.PGModel
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.progress.ProgressMonitor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.wxiwei.office.system.IMainFrame
import com.wxiwei.office.system.MainControl

class CreatePptResultActivity :
    BaseActivity<ActivityCreatePptResultBinding>(ActivityCreatePptResultBinding::inflate) {

    /**
     * A null flag passed to startActivity is read back here as false.
     */
    private val isIntoRecord: Boolean by lazy { intent.getBooleanExtra("isIntoRecord", false) }
    val id: Int by lazy { intent.getIntExtra("id", -1) }
    var pptTitle = ""
    var pptFileName: String?= null
    /**
     * Cleared at the start of readPptData; zipAndChangePPTX builds the file only while this list
     * is empty.
     */
    val commandList = arrayListOf<PptCompoundBean.Item.Commands.Command>()
    val pptPicList = arrayListOf<Bitmap>()
    private var pptDone = false
    /**
     * Always ends with a separator, so names can be appended directly, e.g. filesDir/pptx/ plus
     * "abc/x.zip".
     */
    private var rootDir = ""
    /**
     * rootDir plus the id and a separator, e.g. filesDir/pptx/42/; the archives unpack into its
     * data and tpl subfolders.
     */
    var pptDir = ""
    val adapter: BindingAdapter by lazy {
        binding.createPptRecyclerView.setup(AdapterSetup(this))
    }
    val screenWidth = UiUtils.getScreenSize()[0]

    override fun initData() {
        binding.stateLayout.showLoading()
        binding.bottomLayout.gone()
        val jsonObject = JSONObject()
        jsonObject.put("fake", true)
        if (isIntoRecord) {
            binding.titleTv.text = "正在生成PPT"
            jsonObject.put("source", "个人中心")
        } else {
            binding.titleTv.text = "正在生成PPT"
            jsonObject.put("source", "生成流程")
        }
        AnalyticsTracker.reportEvent("ppting_result_im", jsonObject)
        rootDir = "${filesDir.path}${File.separator}pptx${File.separator}"
        pptDir = "${rootDir}$id${File.separator}"
        getUserPPT(id)
        binding.saveView.isSelected = true
    }

    override fun initView() {
        EventBus.getDefault().post(PptListRefreshEvent())
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.saveView.setOnClickListener {
            createWord(id)
        }

        binding.closeView.setOnClickListener {
            binding.hintLayout.gone()
        }
        binding.adjustmentLayout.setOnClickListener {
            AnalyticsTracker.reportEvent("ppting_result_adjust_ck")
            val dialog = AdjustmentDialog(this,3)
            dialog.actions = adjustActions(this)
            dialog.show()
        }

        // The error tag decides the retry: Commands passed by readPptData's failure retry only the
        // local build, and any other tag refetches everything through repeatCreate.
        binding.stateLayout.onError { me ->
            findViewById<TextView>(R.id.retryTv).setOnClickListener {
                binding.stateLayout.showLoading()
                binding.bottomLayout.gone()
                if (me is PptCompoundBean.Item.Commands) {
                    readPptData(me)
                } else {
                    repeatCreate()
                }
            }
        }
    }

    private fun pushPPT(path: String) {
        scopeNetLife {
            // No upload happens until repeatCreate has set a non-empty file name.
            if (pptFileName.isNullOrEmpty()) return@scopeNetLife
            withContext(Dispatchers.IO) {
                uploadPpt(path)
            }
        }
    }

    private fun readPptData(commands: PptCompoundBean.Item.Commands) {
        commandList.clear()
        scopeNetLife {
            withContext(Dispatchers.IO) {
                loadPptCommands(commands)
            }
            // Runs on the calling dispatcher after the IO work finishes, so the commands are
            // loaded before the template is zipped.
            zipAndChangePPTX("${pptDir}tpl")
        }.catch {
            Log.e(TAG, "read=====throwable: $it")
            binding.stateLayout.showError(commands)
            binding.bottomLayout.visible()
        }
    }

    fun repeatCreate() {
        scopeNetLife {
            // Nothing happens unless the server reports the status "ppt_done"; any other status
            // leaves the screen in its current state.
            val data = Api.getPPTCommand(id).await().data ?: return@scopeNetLife
            if (data.status == "ppt_done") {
                data.title?.let { pptTitle = it }
                pptFileName = data.file_name
                val dirFile = File(pptDir)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
                // Set before building, so openPpt later uploads the rebuilt file.
                pptDone = true
                createPPT(data.commands)
            }
        }
    }

    /**
     * Writes each page as a JPEG at quality 100 to cacheDir/tempPic/<id>/<page>.jpeg, the same
     * folder the viewer uses as its temporary directory; errors are logged and dropped.
     */
    suspend fun saveBitmap(page: Int, bitmap: Bitmap) {
        try {
            val tempPicDir = File("$cacheDir/tempPic/$id")
            if (!tempPicDir.exists()) {
                tempPicDir.mkdirs()
            }
            val file = File(tempPicDir, "$page.jpeg")
            file.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            Log.e(TAG, "save: ${e.message}")
        }
    }

    fun savePPTFile() {
        scopeNetLife {
            Api.savePPTFile(id).await()
        }
    }


    fun showContent() {
        binding.stateLayout.showContent()
        binding.hintLayout.visible()
        binding.bottomLayout.visible()
        adapter.clearHeader()
    }

    /**
     * type 1 unpacks into pptDir/data and any other type into pptDir/tpl; name is relative to
     * rootDir.
     */
    private suspend fun unzipInBackground(name: String, type: Int): Boolean {
        val srcZip = File(rootDir, name)
        val zipCg = ZipFile(srcZip)
        val progressMonitor = zipCg.progressMonitor
        // Extraction runs on zip4j's own thread, so the loop below waits for it by polling the
        // monitor every 100 ms without blocking this coroutine's thread.
        zipCg.isRunInThread = true
        if (zipCg.isValidZipFile) {
            if (type == 1) {
                zipCg.extractAll("$pptDir/data") // 解压全部压缩包
            } else {
                zipCg.extractAll("$pptDir/tpl") // 解压全部压缩包
            }
        }
        // 轮询等待后台线程解压结束
        while (progressMonitor.state != ProgressMonitor.State.READY) {
            delay(100)
        }
        // Returns true only on SUCCESS; errors and cancellation are logged, and every other result
        // also yields false.
        if (progressMonitor.result == ProgressMonitor.Result.SUCCESS) {
            return true
        } else if (progressMonitor.result == ProgressMonitor.Result.ERROR) {
            Log.e(TAG, "错误信息" + progressMonitor.exception.message)

            return false
        } else if (progressMonitor.result == ProgressMonitor.Result.CANCELLED) {
            Log.e(TAG, "放弃任务")
            return false
        }
        return false
    }

    private fun zipAndChangePPTX(zipFileName: String) {
        if (commandList.isNotEmpty()) {
            return
        }
        scopeNetLife {
            withContext(Dispatchers.IO) {
                zipPptFiles(zipFileName)
            }
            // The opened path must match the one createWord shares: pptDir + title + id + ".pptx".
            openPpt("$pptDir${pptTitle}$id.pptx")
        }.catch {
            ZipFailedHandler(this, it)
        }
    }

    private suspend fun createPPT(commands: PptCompoundBean.Item.Commands?) {
        // Each archive URL is split on "/" and its last two segments kept, e.g. ".../abc/x.zip"
        // gives ["abc", "x.zip"], which become the local folder and file name.
        commands?.data_url?.let {
            val listPath = it.split("/").takeLast(2)
            // A failed data unzip stops the build before the template is fetched.
            if (!downLoadAndUnZIP(listPath, it, 1)) {
                showNormalToast("解压失败")
                return
            }
        }
        commands?.tpl_url?.let {
            val listPath = it.split("/").takeLast(2)
            if (!downLoadAndUnZIP(listPath, it, 2)) {
                showNormalToast("解压失败")
                return
            }
        }
        // Reached only when both present archives unpacked; a null commands object does nothing.
        commands?.let {
            readPptData(it)
        }
    }

    /**
     * Shares the built .pptx through the system chooser under the presentation MIME type and then
     * reports the click with the id and title.
     */
    private fun createWord(id: Int) {
        scopeNetLife {
            val poiFile = File("$pptDir$pptTitle$id.pptx")
            val u = AppUtils.getSafeFileUriPath(this@CreatePptResultActivity, poiFile)
            val share_intent = Intent()
            share_intent.action = Intent.ACTION_SEND
            share_intent.putExtra(Intent.EXTRA_STREAM, u)
            share_intent.type =
                "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            startActivity(Intent.createChooser(share_intent, "分享"))
            val jsonObject = JSONObject()
            jsonObject.put("ppttemplate_id", id)
            jsonObject.put("ppttemplate_name", pptTitle)
            AnalyticsTracker.reportEvent("ppting_result_btn_ck", jsonObject)
        }
    }

    suspend fun downLoad(
        url: String?,
        fileName: String,
        callback: (() -> Unit)? = null
    ) {
        // A blank URL shows a toast and returns without downloading; a null URL reaches the !!
        // below and throws.
        if (url != null && url.isBlank()) {
            showNormalToast("下载地址错误，请退出重试")
            return
        }
        Get<File>(url!!) {
            val target = File(fileName)
            // The download is written to the given path's parent folder under its file name, so
            // the caller must create that folder first.
            setDownloadDir(target.parentFile)
            setDownloadFileName(target.name)
            addDownloadListener(object : ProgressListener() {
                override fun onProgress(p: Progress) {
                    // The optional callback fires when progress reports completion.
                    if (p.finish) callback?.invoke()
                }
            })
        }.await()
    }

    private suspend fun downLoadAndUnZIP(
        list: List<String>, url: String?, type: Int
    ): Boolean {
        val directory = File("$rootDir${list.getOrNull(0)}")
        if (!directory.exists())
            directory.mkdirs()
        // Relative to rootDir, e.g. "abc/x.zip"; a URL with fewer than two segments puts "null"
        // into the path.
        val fileName = "${list.getOrNull(0)}/${list.getOrNull(1)}"
        // A null URL becomes "", which downLoad treats as blank and skips.
        downLoad(url ?: "", "$rootDir$fileName")
        return unzipInBackground(fileName, type)
    }

    /**
     * Returns the first run of digits, e.g. "slide12_3" gives 12; no digits give 0, and a digit
     * run too large for Int throws NumberFormatException.
     */
    fun parseFirstInt(input: String): Int {
        val regex = "\\d+".toRegex()
        return regex.find(input)?.value?.toInt() ?: 0
    }

    private fun getUserPPT(id: Int) {
        scopeNetLife {
            loadUserPpt(id, this@CreatePptResultActivity)
        }
    }

    fun openPpt(path: String) {
        MainControl(
            object : IMainFrame {
                override fun getActivity(): Activity {
                    return this@CreatePptResultActivity
                }

                // Pages rendered by the viewer share cacheDir/tempPic/<id> with saveBitmap.
                override fun getTemporaryDirectory(): File {
                    val tempPicDir = File(cacheDir, "tempPic${File.separator}$id")
                    if (!tempPicDir.exists()) {
                        tempPicDir.mkdirs()
                    }
                    return tempPicDir
                }

                override fun openFileFailed() {
                    binding.stateLayout.showError()
                    binding.bottomLayout.visible()
                }

                // Hands the loaded model and editor to the suspend overload in a coroutine;
                // failures there are only logged.
                override fun openFileFinish(editor: PGEditor, model: PGModel) {

                    scopeNetLife {
                        openFileFinish(model, editor)
                    }.catch {
                        Log.e(TAG, "openFileFinish: $it")
                    }
                }
            })
            .openFile(path, 3, "-1")
        if (pptDone) {
            pushPPT(path)
        }
    }

    /**
     * Any PrivacyFlag event closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreatePPT(event: PrivacyFlag) {
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    companion object {
        /**
         * Starts the screen for one presentation id; isIntoRecord marks an entry from the
         * personal-centre list and only changes the reported "source".
         */
        fun startActivity(context: Context, id: Int, isIntoRecord: Boolean? = false) {
            Intent(context, CreatePptResultActivity::class.java).apply {
                putExtra("id", id)
                putExtra("isIntoRecord", isIntoRecord)
                context.startActivity(this)
            }
        }
    }
}
