/*
 * Turns a failed drawing response into user feedback by branching on its numeric code. Four listed
 * codes open one of three dialogs, and any other code shows the response message as a centered
 * toast. The upsell dialogs get a tracking object carrying the entrance label and the selected
 * work's id.
 */
package com.dalridor.chatai.ui.paint

import android.content.Context
import com.dalridor.chatai.bean.DrawSameBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.bean.UserWork
import com.dalridor.chatai.extension.ToastUtils.showPaintCenterBlackToast
import com.dalridor.chatai.ui.dialog.OpenPaintDialog
import com.dalridor.chatai.ui.dialog.OpenScoreDialog
import com.dalridor.chatai.ui.dialog.OpenVipOverTimeDialog

fun showErrorInfo(
    context: Context,
    bean: DrawSameBean,
    selectItem: UserWork?
) {
    when (bean.code) {
        in listOf(499, 477) -> {
            OpenScoreDialog(context).show()
        }
        466 -> {
            val track = TrackBean()
            track.buy_entrance = "画图"
            // When selectItem is null, toString on the nullable id gives the text "null" rather
            // than throwing.
            track.picID = selectItem?.id.toString()
            OpenVipOverTimeDialog(context, track).show()
        }
        488 -> {
            val trackBean = TrackBean()
            trackBean.buy_entrance = "画图"
            trackBean.picID = selectItem?.id.toString()
            OpenPaintDialog(context, trackBean).show()
        }
        else -> {
            showPaintCenterBlackToast(bean.msg ?: "")
        }
    }
}
