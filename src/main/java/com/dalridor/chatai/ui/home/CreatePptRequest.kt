/*
 * Requests a PPT outline for CreatePptFirstActivity, either streamed or as one awaited call. With
 * thinking enabled for kind 1074, streamed chunks are checked for error statuses and appended to
 * the activity's chatList on the UI thread. Otherwise the awaited result loads the outline, opens
 * an ErrorDialog that offers a retry, or shows a generic toast.
 */
package com.dalridor.chatai.ui.home

import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.CreatePPTResult
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.dialog.ErrorDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import app.event.RecentKindHolder
import org.greenrobot.eventbus.EventBus

suspend fun CreatePptFirstActivity.createPptRequest(t: CreatePPTResult) {
    // Both conditions are required; any other kind, or thinking turned off, falls through to the
    // awaited request below.
    if (t.enable_think&&(t.kindId==1074)) {
        Api.createFirstoutlineforstream(t.kindId?:1074,t.exampleId,if (t.exampleId == null)t.fields else null,t.extra_kind_id,t.enable_think){
            if (it.status=="forbidden"||it.status=="error"||it.status=="too_long"||it.status=="empty") {
                showErrorDialog(it.id,it.title.orEmpty(),it.status.orEmpty())
                // Error chunks return before reaching chatList, so they never trigger the layout
                // switch.
                return@createFirstoutlineforstream
            }else if (it.status=="close"){
                // A close chunk still falls through and is appended; the toast appears only if no
                // earlier chunk reached end.
                if (chatList.all { it.status != "end" }){
                    ToastUtils.showPaintCenterBlackToast("服务器断开连接，请稍后重试")
                }
            }
            binding.recyclerView.post {
                // Checked before the add, so only the first chunk swaps layouts and builds the
                // think view.
                if (chatList.isEmpty()) {
                    gone(binding.recyclerView)
                    gone(binding.thinkingView)
                    visible(binding.answerLayout)
                    gone(binding.bottomLayout)
                    gone(binding.hintLayout)
                    gone(binding.utilLayout)
                    visible(binding.thinkLayout)
                    gone(binding.pptTitleTv)
                    createThinkView(it)
                }
                chatList.add(it)
            }
        }
        // Returning here keeps the streamed path from also issuing the awaited request.
        return
    }
    val obj = Api.createPPTFirst(t.kindId?:1074, t.exampleId,t.fields,t.extra_kind_id,false).await()
    obj.data?.let {
        PrefsStore.isFirstCreatePPT = true
        if (it.status == "first_done" || it.status == "second_done") {
            pptId = it.id
            savePPTFile()
            EventBus.getDefault().post(RecentKindHolder())
            pptData = it
            setView()
        }else {
            trackBean?.scene_result_errors = it.status
            if (it.status == "first_error" || it.status == "first_auth" || it.status == "first_parse_error"  || it.status == "first_too_long") {
                // Retry reruns createPPT with the same request; cancelling closes the activity.
                val dialog = ErrorDialog(this, it.status!!, false)
                dialog.reportPPT(it.id,it.title,"一键ppt",it.status)
                dialog.actions = {
                    createPPT(t)
                }
                dialog.cancelActions = {
                    finish()
                }
                dialog.show()
            } else {
                ToastUtils.showNormalToast("网络异常，请稍后再试")
            }
        }
        trackBean?.let { scene -> AnalyticsTracker.reportEvent("scene_result_im",scene) }
    }?: run {
        // also reached when data is present but trackBean is null
        if (obj.code==488) openVipDialog()
    }
}
