/*
 * Shows the preview of a generated or saved PPT and lets the user delete it. initData builds a
 * working directory for the record and adds placeholder header and footer rows. loadUserPpt then
 * fetches the record and downloads its try_url into that directory. When the download finishes,
 * the pptx archive is extracted into a "pre" folder and handed to ZipAndChangePptxAction. openPpt
 * renders a file through MainControl and passes the editor to OpenFileFinishAction, and the
 * rendered slide bitmaps come back through saveBitmaps into the list adapter.
 */
package com.dalridor.chatai.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.Log
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import net.lingala.zip4j.ZipFile
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.Footer
import com.dalridor.chatai.bean.Header
import com.dalridor.chatai.bean.Header1
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityCreatePptResultBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.ui.mine.PPTRecordActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.wxiwei.office.pg.control.PGEditor
import com.wxiwei.office.pg.model.PGModel
import app.event.PageIndex
import app.event.PrivacyFlag
import com.wxiwei.office.system.IMainFrame
import com.wxiwei.office.system.MainControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File

class CreatePptPreResultActivity :
    BaseActivity<ActivityCreatePptResultBinding>(ActivityCreatePptResultBinding::inflate) {

    /**
     * Lazy, so the RecyclerView is only set up on first use, which happens in initData once
     * binding exists.
     */
    private val adapter by lazy {
        binding.createPptRecyclerView.setup(PptAdapterSetup(this))
    }

    companion object {
        fun startActivity(context: Context, id: Int, isIntoRecord: Boolean? = false, isBack: Boolean = true) {
            val intent = Intent(context, CreatePptPreResultActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isIntoRecord", isIntoRecord)
            intent.putExtra("isBack", isBack)
            context.startActivity(intent)
        }
    }

    var countDownTimer: CountDownTimer? = null
    /**
     * Set to 1 only by showFooter.
     */
    var pageNumber = 0
    /**
     * Slide count from the last saveBitmaps call, copied into the Footer by showFooter; it stays 0
     * until bitmaps arrive.
     */
    var footerNumber = 0
    /**
     * Holds the record title, or an empty string when the title is null.
     */
    var content = ""
    private var pptxDir: String = ""
    var tryDir: String = ""
    val screenWidth = UiUtils.getScreenSize()[0]

    val pptId: Int by lazy {
        // Falls back to -1 when no id extra was passed, so the record -1 would be requested and
        // the directory would become try-1.
        intent.getIntExtra("id", -1)
    }
    val isIntoRecord: Boolean by lazy {
        intent.getBooleanExtra("isIntoRecord", false)
    }
    private val isBack: Boolean by lazy {
        intent.getBooleanExtra("isBack", true)
    }


    override fun initView() {
        AnalyticsTracker.reportEvent("ppting_fake_im")
        binding.backIv.setOnClickListener {
            onBackPressed()
        }
        binding.delTv.setOnClickListener {
            AnalyticsTracker.reportEvent("ppting_result_delete_ck")
            deletePpt()
        }
    }

    var pendingTitle: String? = null
    var pendingPath: String? = null
    override fun initData() {
        gone(binding.hintLayout)
        gone(binding.bottomLayout)
        val map = JSONObject()
        map.put("fake", false)
        if (isIntoRecord) {
            binding.titleTv.text = "正在加载PPT"
            map.put("source", "个人中心")
        } else {
            binding.titleTv.text = "正在生成PPT"
            map.put("source", "生成流程")
        }
        AnalyticsTracker.reportEvent("ppting_result_im", map)

        //pptx文件的根目录
        pptxDir = this.filesDir.path + File.separator + "pptx" + File.separator
        // For example, pptId 7 gives filesDir/pptx/try7/, and every download and extraction for
        // this screen happens under it.
        tryDir = pptxDir + "try" + pptId + File.separator
        // These placeholder rows show while loading; showPreview clears them once slides exist.
        adapter.addHeader(Header())
        adapter.addFooter(Header1())
        loadUserPpt(pptId)
    }

    override fun onBackPressed() {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(payEvent: PayEvent) {
        // Failed payments are ignored; a success opens the records screen, posts PageIndex(3) and
        // closes this one.
        if (!payEvent.isSuccess) {
            return
        }
        PPTRecordActivity.startActivity(this)
        EventBus.getDefault().post(PageIndex(3))
        this.finish()
    }

    private fun loadUserPpt(id: Int) {
        scopeNetLife {
            // A null data field ends loading silently, with no toast or error state.
            val data = Api.getUserPPT(id).await().data ?: return@scopeNetLife
            content = data.title ?: ""
            // The file name must match the one changePPTXContent opens inside tryDir; extraction
            // is queued through post once the download reports it has finished.
            downLoad(data.try_url, "try$id.pptx") { post { changePPTXContent("try$id.pptx") } }
        }
    }

    // Replaces the footers with the page footer and shows the delete button when opened from the records
    fun showFooter() {
        pageNumber = 1
        // The footers are cleared and Header1 is re-added first, so the page Footer always follows
        // it.
        adapter.clearFooter(true)
        adapter.addFooter(Header1(), animation = true)
        val footer = Footer()
        footer.number = footerNumber
        adapter.addFooter(footer, animation = true)
        if (isIntoRecord) {
            visible(binding.delTv)
        }
    }

    private fun changePPTXContent(zipFileName: String) {
        scopeNetLife {
            // The tryDir/pre folder is created if missing, and extraction runs on the IO
            // dispatcher.
            val file = File(tryDir, "pre")
            if (!file.exists()) {
                file.mkdirs()
            }
            withContext(Dispatchers.IO) {
                ZipFile(File(tryDir, zipFileName)).extractAll(file.path)
            }
            zipAndChangePPTX(file.path)
        }.catch {
            Log.e(TAG, "changePPTXContent: " + it.message)
            showNormalToast("文件修改失败，请退出重试")
        }
    }

    fun changeTryPPTToWaiting() {
        scopeNet {
            val bean = Api.changeTryPPTToWaiting().await()
            // A success with flag true posts PrivacyFlag and closes the screen; a success without
            // the flag deletes this record instead.
            if (bean.isSuccess) {
                val data = bean.data
                if (data != null && data.flag) {
                    EventBus.getDefault().post(PrivacyFlag())
                    finish()
                } else {
                    showNormalToast("任务失败，重新开始")
                    deletePpt()
                }
            }
            // Checked separately from isSuccess, so code 488 opens the VIP dialog with the buy
            // entrance set.
            if (bean.code == 488) {
                val trackBean = TrackBean()
                trackBean.buy_entrance = "一键ppt"
                showOpenVipDialog(this@CreatePptPreResultActivity, trackBean)
            }
        }
    }

    private fun deletePpt() {
        scopeNet {
            // Deletes only this pptId; if the call fails, the screen stays open with no message.
            val bean = Api.deleteUserPPT(listOf(pptId)).await()
            if (bean.isSuccess) {
                EventBus.getDefault().post(PrivacyFlag())
                finish()
            }
        }
    }

    private suspend fun downLoad(url: String?, fileName: String, onFinish: () -> Unit) {
        // A null or blank url shows a toast and returns without calling onFinish, so extraction
        // never starts.
        if (url.isNullOrBlank()) {
            showNormalToast("下载地址错误，请退出重试")
            return
        }
        Get<File>(url) {
            setDownloadDir(tryDir)
            setDownloadFileName(fileName)
            addDownloadListener(object : ProgressListener() {
                override fun onProgress(p: Progress) {
                    // onFinish runs only on the progress event marked finished, and await suspends
                    // until the download ends.
                    if (p.finish) {
                        onFinish()
                    }
                }
            })
        }.await()
    }

    fun openPpt(path: String) {
        MainControl(object : IMainFrame {
            override fun getActivity(): Activity {
                return this@CreatePptPreResultActivity
            }

            override fun getTemporaryDirectory(): File {
                // Each pptId gets its own temporary folder under cacheDir, created on demand.
                val file = File(cacheDir, "tempPic" + File.separator + pptId)
                if (!file.exists()) {
                    file.mkdirs()
                }
                return file
            }

            // On failure the error state is shown and the bottom layout is revealed.
            override fun openFileFailed() {
                binding.stateLayout.showError()
                visible(binding.bottomLayout)
            }

            override fun openFileFinish(editor: PGEditor?, model: PGModel?) {
                // A null editor returns before OpenFileFinishAction runs; errors inside the action
                // switch to the error state.
                scopeNetLife(block = OpenFileFinishAction(model, this@CreatePptPreResultActivity, editor ?: return)).catch {
                    binding.stateLayout.showError()
                }
            }
        }).openFile(path, 3, "-1")
    }

    fun saveBitmaps(bitmaps: List<Bitmap>) {
        // The count is stored so a later showFooter can label the footer.
        footerNumber = bitmaps.size
        showPreview(bitmaps = bitmaps)
    }

    // Shows the slides either from image urls or from rendered bitmaps
    private fun showPreview(images: List<String>? = null, bitmaps: List<Bitmap>? = null) {
        binding.stateLayout.showContent()
        // The loading placeholders are cleared and only Header1 is re-added before the slides are
        // appended.
        adapter.clearHeader()
        adapter.clearFooter()
        adapter.addFooter(Header1())
        // Image urls take precedence; bitmaps are used only when images is null.
        if (images != null) {
            adapter.addModels(images)
        } else {
            adapter.addModels(bitmaps)
        }
    }

    private fun zipAndChangePPTX(path: String) {
        // Failures here are only printed to the stack trace, with no toast or error state.
        scopeNetLife(block = ZipAndChangePptxAction(path, this)).catch {
            it.printStackTrace()
        }
    }

}
