/*
 * Uploads a local .pptx to OSS with progress under a folder for each user. On success it adds the
 * object key to the activity's uploadUris and then asks the activity to save the PPT file.
 */
package com.dalridor.chatai.ui.home

import android.util.Log
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.OSSUploadFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pushPptFile(activity: CreatePptFirstActivity, name: String, path: String) {
    // The key has the form writer/user_ppt_file/<user id>/<name>.pptx; with no user, the template
    // writes "null" as the id.
    var ossPath = "writer/user_ppt_file/${UserCenter.user?.id}/"
    ossPath = "$ossPath$name.pptx"
    withContext(Dispatchers.IO) {
        val file = ossPath
        OSSUploadFileUtils.uploadNeedProgress(
            activity,
            ossPath,
            path,
            object : OSSUploadFileUtils.UploadListener {
                override fun onSuccess() {
                    // The key is added before savePPTFile runs, so the save can see it.
                    activity.uploadUris.add(file)
                    Log.e(activity.TAG, "onSuccess:${"https://d.cdn.example/${file}"}")
                    activity.savePPTFile()
                }

                override fun onFail() {
                }
            }
        )
    }
}
