/*
 * Handles an outline result: it broadcasts a refresh, then on result 1 applies the returned
 * outlines in place, and otherwise opens CreatePptChooseActivity for the current PPT.
 */
package com.dalridor.chatai.ui.home

import com.dalridor.chatai.bean.PptListItemBean
import app.event.RefreshEvent
import org.greenrobot.eventbus.EventBus

class OutlineResultHandler(private val mActivity: CreatePptFirstActivity): (Int ,List<PptListItemBean>)-> Unit{
    override fun invoke(result: Int, list: List<PptListItemBean>) {
        EventBus.getDefault().post(RefreshEvent())
        if (result == 1) {
            mActivity.pptData?.outlines = list
            mActivity.setView(1)
        } else {
            CreatePptChooseActivity.startActivity(mActivity, mActivity.pptData?.id)
        }
    }
}
