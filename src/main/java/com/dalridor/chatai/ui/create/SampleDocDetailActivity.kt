/*
 * Shows one sample document passed in through the starting intent. Its HTML page is shown in a
 * WebView, and the user can switch to a PDF copy that is downloaded into filesDir and opened in a
 * bundled viewer. VIP users can also download and share the source file and open a writing dialog.
 * initView reports an impression, starts the HTML load and the sample-data request side by side,
 * and wires every click handler to one shared TrackBean. The fetched sampleDoc is state shared
 * between getDate and onWritingClick. A successful PayEvent swaps the non-VIP bar for the bottom
 * bar without reloading.
 */
package com.dalridor.chatai.ui.create

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.DocBean
import com.dalridor.chatai.bean.SampleDocBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivitySampleDocDetailBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.UiUtils.setFont
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.ui.dialog.SampleDocDialog
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class SampleDocDetailActivity :
    BaseActivity<ActivitySampleDocDetailBinding>(ActivitySampleDocDetailBinding::inflate) {

    /**
     * Stays null until getDate's request returns, and stays null if the request fails. It can also
     * be non-null with null data, in which case writeView is hidden.
     */
    private var sampleDoc: SampleDocBean? = null

    companion object ActivityStarter {
        /**
         * Supplies the "bean" and "source" extras that initView reads. Without a DocBean under
         * "bean", the cast in initView throws.
         */
        fun startActivity(context: Context, bean: DocBean, source: String) {
            context.startActivity(Intent(context, SampleDocDetailActivity::class.java).apply {
                putExtra("bean", bean)
                putExtra("source", source)
            })
        }
    }

    /**
     * Runs in a coroutine scope tied to this activity's lifecycle. An empty response or a failure
     * hides the writing entry instead of showing an error.
     */
    private fun getDate(id: Int) {
        scopeNetLife {
            sampleDoc = Api.getKindForexampledoc(id).await()
            if (sampleDoc?.data == null) {
                gone(binding.writeView)
            }
        }.catch {
            gone(binding.writeView)
        }
    }

    override fun initData() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val data = intent.getSerializableExtra("bean") as DocBean
        val source = intent.getStringExtra("source")
        // This single TrackBean goes to every click handler, so their events all carry the same
        // entrance and model fields. The VIP dialogs build separate beans that hold only
        // buy_entrance.
        val trackBean = TrackBean().apply {
            vip_state = UserCenter.isVip()
            modelpag_entrance = source
            model_id = "${data.id}"
            model_name = data.title
            model_type = data.tag_list
        }
        AnalyticsTracker.reportEvent("modelpag_im", trackBean)
        // The loading state lasts until onPageFinished, or until readPdf fails.
        binding.stateLayout.showLoading()
        binding.numberCountTv.text = "共 ${data.word_count} 字数"
        loadHtml(data)
        getDate(data.id)
        binding.backIv.setOnClickListener { onBackClick(it) }
        // Starts in HTML mode, matching the loadHtml call above.
        setReadMode(true)
        binding.downLoadView.setOnClickListener { onDownloadClick(trackBean, data, it) }
        binding.oldLayout.setOnClickListener { onOldModeClick(trackBean, data, it) }
        binding.readLayout.setOnClickListener { onNewModeClick(trackBean, data, it) }
        binding.writeView.setOnClickListener { onWritingClick(trackBean, data, it) }
        binding.openView.setOnClickListener { onUnlockClick(trackBean, it) }
        binding.webView.apply {
            settings.defaultTextEncodingName = "UTF-8"
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            settings.allowUniversalAccessFromFileURLs = false
            // Fires for both the HTML page and the PDF viewer page. Each finished load shows
            // content and reveals one of the two bars; it never hides the other one.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding.stateLayout.showContent()
                    if (!UserCenter.isVip()) {
                        visible(binding.noVipLayout)
                    } else {
                        visible(binding.bottomLayout)
                    }
                }
            }
            // Every load bypasses the WebView cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Non-VIP users get the pay dialog and no download event is reported.
     */
    private fun onDownloadClick(trackBean: TrackBean, data: DocBean, it: View) {
        if (!UserCenter.isVip()) {
            val trackBean = TrackBean().apply {
                buy_entrance = "范文下载"
            }
            showOpenVipDialog(this, trackBean)
            return
        }
        AnalyticsTracker.reportEvent("modelpag_download_ck", trackBean)
        requestPermissions(data)
    }

    /**
     * Each switch to PDF mode downloads the file again before showing it.
     */
    private fun onOldModeClick(trackBean: TrackBean, data: DocBean, it: View) {
        AnalyticsTracker.reportEvent("modelpag_mode_ck", trackBean)
        setReadMode(false)
        readPdf(data)
    }

    private fun onNewModeClick(trackBean: TrackBean, data: DocBean, it: View) {
        AnalyticsTracker.reportEvent("modelpag_mode_ck", trackBean)
        setReadMode(true)
        loadHtml(data)
    }

    /**
     * Clicks are ignored until getDate has stored a response; that check is what the !! below
     * relies on.
     */
    private fun onWritingClick(trackBean: TrackBean, data: DocBean, it: View) {
        if (sampleDoc == null) {
            return
        }
        if (!UserCenter.isVip()) {
            val trackBean = TrackBean().apply {
                buy_entrance = "范文仿写"
            }
            showOpenVipDialog(this, trackBean)
            return
        }
        AnalyticsTracker.reportEvent("modelpag_writing_ck", trackBean)
        SampleDocDialog(this, sampleDoc!!, data, trackBean).show()
    }

    /**
     * The unlock event is reported before the pay dialog opens, whatever the VIP state.
     */
    private fun onUnlockClick(trackBean: TrackBean, it: View) {
        AnalyticsTracker.reportEvent("modelpag_unlock_ck", trackBean)
        val trackBean = TrackBean().apply {
            buy_entrance = "范文解锁"
        }
        showOpenVipDialog(this, trackBean)
    }

    private fun loadHtml(bean: DocBean) {
        // A null html_url loads an empty string.
        binding.webView.loadUrl(bean.html_url ?: "")
    }

    private fun readPdf(data: DocBean) {
        binding.stateLayout.showLoading()
        scopeNetLife {
            // Uses the last path segment, e.g. ".../docs/report.pdf" gives "report.pdf". A null
            // URL gives an empty name and URL.
            val name = data.pdf_url?.split("/")?.lastOrNull() ?: ""
            val url = data.pdf_url ?: ""
            Get<File>(url) {
                setDownloadFileName(name)
                setDownloadDir(filesDir)
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        // onProgress is called repeatedly, and only the finished update opens the
                        // viewer. The call is queued with post before showPdf touches the WebView.
                        if (p.finish) {
                            post {
                                showPdf(name)
                            }
                        }
                    }
                })
            }.await()
        }.catch {
            // A failed download only clears the loading state; the WebView keeps the page it
            // showed before.
            binding.stateLayout.showContent()
        }
    }

    // Opens the downloaded file in the bundled pdf.js viewer
    private fun showPdf(name: String) {
        val path = AppUtils.getSafeFileUriPath(this, File(filesDir, name))
        // The file path is passed as the query string of the viewer page.
        binding.webView.loadUrl("file:///android_asset/pdfjs/pdf.html?$path")
    }

    private fun requestPermissions(bean: DocBean) {
        // Joins the title with the text after the last dot of file_url. For example, title "Plan
        // A/B" and ".../x.docx" give "Plan A_B.docx".
        val name = fileNameOf("${bean.title}.${bean.file_url?.split(".")?.lastOrNull()}")
        // Downloads only when the name resolves to a direct child of filesDir. A title of "."
        // gives "..docx" and passes, while a name of ".." resolves to filesDir's parent and is
        // rejected.
        if (name.isNotBlank() && isInFilesDir(name)) {
            scopeNetLife {
                val url = bean.file_url ?: ""
                Get<File>(url) {
                    setDownloadFileName(name)
                    setDownloadDir(filesDir)
                    addDownloadListener(object : ProgressListener() {
                        override fun onProgress(p: Progress) {
                            if (p.finish) {
                                // Sharing starts once the download reports it is finished.
                                shareDoc(name)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Replacing both separators means the name cannot point into subdirectories.
     */
    private fun fileNameOf(name: String): String {
        return name.replace('/', '_').replace('\\', '_')
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved before
     * the parent is checked.
     */
    private fun isInFilesDir(name: String): Boolean {
        val base = filesDir.canonicalFile
        return File(base, name).canonicalFile.parentFile == base
    }

    /**
     * Puts the path returned by AppUtils into EXTRA_STREAM with a fixed Word MIME type, then lets
     * the user pick a target app.
     */
    fun shareDoc(fileName: String) {
        val path = AppUtils.getSafeFileUriPath(this, File(filesDir, fileName))
        val share = Intent("android.intent.action.SEND").apply {
            putExtra(Intent.EXTRA_STREAM, path)
            type = "application/msword"
            putExtra(Intent.EXTRA_SUBJECT, fileName)
        }
        startActivity(Intent.createChooser(share, "分享"))
    }

    /**
     * Exactly one of the two tabs is selected, and only that tab uses the medium font.
     */
    private fun setReadMode(isRead: Boolean) {
        binding.readLayout.isSelected = isRead
        binding.oldLayout.isSelected = !isRead
        if (isRead) {
            binding.readTv.setFont(R.font.medium_tv)
            binding.oldTv.typeface = Typeface.DEFAULT
        } else {
            binding.readTv.typeface = Typeface.DEFAULT
            binding.oldTv.setFont(R.font.medium_tv)
        }
    }

    /**
     * The WebView is destroyed after super.onDestroy so nothing keeps rendering once the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView.removeAllViews()
        binding.webView.destroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread, so views can be changed directly. A failed payment changes
     * nothing, and sampleDoc is not fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayEvent) {
        if (event.isSuccess) {
            gone(binding.noVipLayout)
            visible(binding.bottomLayout)
        }
    }
}
