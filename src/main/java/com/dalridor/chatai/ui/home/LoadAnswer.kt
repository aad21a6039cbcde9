/*
 * Fetches a saved outline by id and, when it is done, shows it along with any recorded think text;
 * failures show an error dialog, or a toast and then close the activity.
 */
package com.dalridor.chatai.ui.home

import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api

suspend fun CreatePptFirstActivity.loadAnswer(pictureId: Int) {
    // Null data does nothing, leaving the screen as it was.
    Api.getPptOutline(pictureId).await().data?.let {
        if (it.status == "first_done" || it.status == "second_done") {
            pptData = it
            // Only outlines whose tool_status mentions think get a think view, rebuilt from the
            // stored text and marked finished.
            if (it.tool_status != null && it.tool_status!!.contains("think")) {
                visible(binding.thinkLayout)
                val thinkBean = ChatBean()
                thinkBean.think = it.think
                createThinkView(thinkBean, false)
                thinkView?.changeStatus(true)
            }
            setView()
        } else {
            if (it.status == "first_error" || it.status == "first_auth" || it.status == "first_parse_error"  || it.status == "first_too_long") {
                // 弹框提示报错
                showErrorDialog(it.id,it.title.orEmpty(),it.status.orEmpty())
            } else {
                ToastUtils.showNormalToast("网络异常，请稍后再试")
                finish()
            }
        }
    }
}
