/*
 * Callback that calls the activity's vibrate, then sets tab state 2.
 */
package com.dalridor.chatai.ui.home

class VibrateTabListener(private val mActivity: CreatePptFirstActivity): ()-> Unit{
    override fun invoke() {
        mActivity.vibrate()
        mActivity.setTabState(2)
    }
}
