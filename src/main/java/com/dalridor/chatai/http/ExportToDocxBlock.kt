/*
 * Fills an export request. It posts the id and name as form-encoded JSON in "data", saves the
 * download under filepath with that name, and calls end once the progress listener reports
 * completion.
 */
package com.dalridor.chatai.http

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class ExportToDocxBlock (
    private val name: String,
    private val filepath: String,
    private val id: Int,
    private val end: () -> Unit
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("name", name)
        request.param("data", jsonObject.toJSONString())
        request.mediaType = MediaConst.URLENCODED
        request.setDownloadFileName(name)
        request.setDownloadDir(filepath)
        request.addDownloadListener(object : ProgressListener() {
            override fun onProgress(p: Progress) {
                // Intermediate progress reports are ignored; end runs only when the listener
                // reports that the download finished.
                if (p.finish) {
                    Log.e("======", "onProgress: " + p.progress())
                    end()
                }

            }

        })
    }
}
