package com.dalridor.chatai.ui.create.other_function

import com.dalridor.chatai.bean.VoiceSaveBean
import m5.a_2
import o5.c_2
import q5.f_2

private class AudioDownloadBlock(
    private val path: String,
    private val activity: AudioTranscriptionResultActivity,
     private val item: VoiceSaveBean.Item
) : (f_2) -> Unit{
    override fun invoke(request: f_2) {
        request.downloadDir = path
        request.setDownloadMd5Verify()
        // Content is shown only once finish is set. runOnUiThread moves the view update to the
        // main thread.
        request.addDownloadListener(object : c_2() {
            override fun onProgress(p: a_2) {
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
