/*
 * Toggles the hintTv view inside the state layout depending on the refresh result. Any non-null
 * value, even an empty list, counts as data and shows the hint.
 */
package com.dalridor.chatai.ui.create.other_function

import android.view.View
import com.drake.statelayout.StateLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible

/** 根据刷新结果显示/隐藏提示文案（无 data 隐藏，有 data 显示）。 */
private object RefreshHintVisibility: (StateLayout,Any?)->Unit{
    override fun invoke(stateLayout: StateLayout, data: Any?) {
        if (data == null) {
            stateLayout.findViewById<View>(R.id.hintTv).gone()
        } else {
            stateLayout.findViewById<View>(R.id.hintTv).visible()
        }
    }

}
