/*
 * Opens an OpenVipDialog for the given context and track bean in one top-level call.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.ui.dialog.OpenVipDialog

fun showOpenVipDialog(context: Context, bean: TrackBean) {
    OpenVipDialog(context, bean).show()
}
