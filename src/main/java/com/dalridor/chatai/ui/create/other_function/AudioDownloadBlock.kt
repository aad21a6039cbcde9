/*
 * Configures a download request that writes the item's audio to the given path with an MD5 check.
 * When the progress listener reports completion, it passes the item and path to the activity's
 * showContent. The downloadAudio extension runs downloadFile with this block.
 */
package com.dalridor.chatai.ui.create.other_function

import com.dalridor.chatai.bean.VoiceSaveBean
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.coroutineScope

private class AudioDownloadBlock(
    private val path: String,
    private val activity: AudioTranscriptionResultActivity,
     private val item: VoiceSaveBean.Item
) : (UrlRequest) -> Unit{
    override fun invoke(request: UrlRequest) {
        request.downloadDir = path
        request.setDownloadMd5Verify()
        request.addDownloadListener(object : ProgressListener() {
            override fun onProgress(p: Progress) {
                // 下载完成后在主线程显示内容
                if (p.finish) {
                    activity.runOnUiThread {
                        activity.showContent(item,path)
                    }
                }
            }
        })
    }


}

/** Downloads the item's audio to path; AudioDownloadBlock shows the content once it is done. */
internal suspend fun AudioTranscriptionResultActivity.downloadAudio(item: VoiceSaveBean.Item, path: String) {
    // A null voice_url becomes an empty request path rather than failing here.
    coroutineScope { downloadFile(item.voice_url.orEmpty(), block = AudioDownloadBlock(path, this@downloadAudio, item)) }
}
