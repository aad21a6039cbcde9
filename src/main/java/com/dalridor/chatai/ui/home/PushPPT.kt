package com.dalridor.chatai.ui.home

import com.dalridor.chatai.utils.OSSUploadFileUtils
import com.dalridor.chatai.utils.OSSUploadFileUtils.UploadListener

private suspend fun CreatePptResultActivity.pushPPT(path: String) {
    OSSUploadFileUtils.uploadNeedProgress(activity = this@pushPPT,
        folderName = pptFileName ?: "",
        path = path,
        object : UploadListener {
            // The file is saved only after the upload succeeds; a failure is ignored.
            override fun onSuccess() {
                savePPTFile()
            }

            override fun onFail() {
            }
        })
}
