/*
 * Dispatches an integer action code from the PPT result screen to one of four actions on
 * CreatePptFirstActivity: regenerate, save or leave, copy the text, or modify the outline.
 * Regenerate clears the error field on trackBean. The other three actions report an analytics
 * event with trackBean, which must then be non-null.
 */
package com.dalridor.chatai.ui.home

import android.content.Intent
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.ui.activity.MainActivity
import com.dalridor.chatai.ui.dialog.PPTChangeDialog
import com.dalridor.chatai.utils.AnalyticsTracker

class PptResultActionHandler(private val activity: CreatePptFirstActivity) :
    (Int) -> Unit {

    /**
     * Codes 1, 2 and 3 are fixed; every other value, such as 0, opens the outline dialog.
     */
    override fun invoke(code: Int) {
        when (code) {
            1 -> invokeRegenerate()
            2 -> invokeSaveAsPptx()
            3 -> invokeCopy()
            else -> invokeModifyOutline()
        }
    }

    private fun invokeCopy() {
        activity.trackBean!!.let {
            AnalyticsTracker.reportEvent("scene_result_save_ck", it)
        }
        // The activity's whole contentBuilder text goes to the clipboard, and a "copy succeeded"
        // toast follows.
        UiUtils.clip(activity, activity.contentBuilder.toString())
        ToastUtils.showNormalToast("复制成功!")
        activity.edited = true
    }

    private fun invokeRegenerate() {
        activity.trackBean?.scene_result_errors = null
        // The activity switches to tab 0 before resubmitting. The id is converted with toInt, and
        // trackBean must be non-null.
        activity.setTabState(0)

        val id = activity.pptData?.id
        if (id != null) {
            activity.reSubmitQuestion(id.toInt(), activity.trackBean!!)
        } else {
            // With no pptData or no id, only an error toast is shown.
            ToastUtils.showNormalToast("数据错误")
        }
    }

    private fun invokeSaveAsPptx() {
        AnalyticsTracker
            .reportEvent("scene_result_edit_ck", activity.trackBean!!)
        // An activity opened from existing data sends the user to MainActivity in a new, cleared
        // task with SELECT_ITEM 0, so Back cannot return here; otherwise it simply finishes.
        if (activity.fromExisting) {
            MainActivity.startActivity(activity, "ppt")
            MainActivity()
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("SELECT_ITEM", 0)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } else {
            activity.finish()
        }
    }

    private fun invokeModifyOutline() {
        AnalyticsTracker
            .reportEvent("scene_result_modifyoutline_ck", activity.trackBean!!)
        val pptData = activity.pptData
        // The dialog is kept on the activity with OutlineResultHandler as its action callback, so
        // the outline result comes back through that handler.
        activity.changeDialog = PPTChangeDialog(activity, pptData)
        activity.changeDialog?.actions = OutlineResultHandler(activity)
        activity.changeDialog?.show()
    }
}
