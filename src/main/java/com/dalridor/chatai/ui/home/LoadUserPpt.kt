/*
 * Drives CreatePptResultActivity from outside it. loadUserPpt fills the activity's title and file
 * name from a saved record, then either downloads the stored file or rebuilds it. adjustActions
 * turns the adjustment dialog's button code into navigation.
 */
package com.dalridor.chatai.ui.home

import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.activity.MainActivity
import java.io.File

/**
 * Opens a PPT record: a file already saved on the server is downloaded and opened, otherwise the
 * file is built again from the server's commands.
 */
suspend fun loadUserPpt(id: Int, activity: CreatePptResultActivity) = with(activity) {
    // A reply with no data returns before anything on the activity changes.
    val data = Api.getUserPPT(id).await().data ?: return@with
    // A null title keeps the activity's current pptTitle, which then also names the file.
    data.title?.let { pptTitle = it }
    pptFileName = data.file_name
    // Makes the folder before the download writes into it; a folder that already exists is left as
    // it is.
    File(pptDir).mkdirs()
    // Example: title Plan and id 7 give pptDir followed by Plan7.pptx.
    val path = "$pptDir$pptTitle$id.pptx"
    if (data.file_url.isNullOrEmpty()) {
        repeatCreate()
    } else {
        downLoad(data.file_url, path)
        openPpt(path)
    }
}

/**
 * AdjustmentDialog(3) shows only "again" (1): back to the home tab to make another PPT.
 */
fun adjustActions(activity: CreatePptResultActivity): (Int) -> Unit = {
    if (it == 1) {
        // Other codes do nothing.
        MainActivity.startActivity(activity, "ppt")
        activity.finish()
    }
}
