/*
 * Uploads the generated file at path with progress, named by pptFileName or an empty name; success
 * triggers savePPTFile and failure does nothing.
 */
package com.dalridor.chatai.ui.home

import com.dalridor.chatai.utils.OSSUploadFileUtils
import com.dalridor.chatai.utils.OSSUploadFileUtils.UploadListener

suspend fun CreatePptResultActivity.uploadPpt(path: String) {
    OSSUploadFileUtils.uploadNeedProgress(this@uploadPpt,
        pptFileName ?: "",
        path,
        object : UploadListener {
            override fun onSuccess() {
                savePPTFile()
            }

            override fun onFail() {
            }
        })
}
