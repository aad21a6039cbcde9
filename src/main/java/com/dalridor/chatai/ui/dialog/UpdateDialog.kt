/*
 * Shows an app-update prompt built from an UpdateData.Bean and, once the user agrees, downloads
 * the APK and hands it to the installer. The agree button swaps itself for a progress area and
 * starts update, which runs a Net download inside scopeNet into the app's private files directory.
 * Progress callbacks refresh the label and bar, and the finished callback installs the file. A
 * forced update hides the close button and ignores the back key, so the user cannot leave without
 * updating.
 */
package com.dalridor.chatai.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeNet
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.UpdateData
import com.dalridor.chatai.databinding.DialogUpdateBinding
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.utils.AppUtils
import java.io.File

@SuppressLint("SetTextI18n")
class UpdateDialog(context: Context, var data: UpdateData.Bean) : BaseDialog(context) {

    private val viewBinding by lazy { DialogUpdateBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Caller-supplied callback that gets false when the user closes the dialog and true when no
     * download URL is available.
     */
    var block: ((Boolean) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(false)
        data.apply {
            // With force set, the close button is the only way out other than back, which
            // onBackPressed also blocks.
            if (force) {
                viewBinding.closeBtn.gone()
            }
            viewBinding.visionTv.text = "新版本：v$version_str"
            viewBinding.contentTv.text = intro.toString()
            viewBinding.closeBtn.setOnClickListener {
                block?.invoke(false)
                dismiss()
            }
            viewBinding.dialogUpdateAgree.setOnClickListener {
                viewBinding.progressLayout.visible()
                viewBinding.dialogUpdateAgree.gone()
                // A null URL never starts a download; it shows a toast and reports true, while the
                // progress area stays visible.
                data.url?.let {
                    update(it)
                } ?: run {
                    ToastUtils.showNormalToast("网络波动异常，请退出重试！")
                    block?.invoke(true)
                }
            }
        }
    }

    override fun onBackPressed() {
        if (data.force) return
        super.onBackPressed()
    }

    @SuppressLint("CheckResult")
    private fun update(url: String) {
        scopeNet {
            // The millisecond timestamp makes each download get a new name, so an older APK in
            // filesDir is never overwritten.
            val apkName = "AiPPT办公" + System.currentTimeMillis() + ".apk"
            Get<File>(url) {
                setDownloadFileName(apkName)
                setDownloadDir(context.filesDir)
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        // Posting to the view applies the text and bar changes on the UI thread,
                        // whatever thread delivers the progress.
                        viewBinding.progressTv.post {
                            viewBinding.progressTv.text = "正在下载" + p.progress() + "%"
                            // The bar takes a fraction, so a progress of 45 becomes 0.45.
                            viewBinding.progressView.progress = p.progress().toFloat() / 100f
                        }
                        // The path rebuilt here must match the name and directory passed to the
                        // request above.
                        if (p.finish) AppUtils.installApk(context, File(context.filesDir, apkName))
                    }
                })
            }.await()
        }
    }
}
