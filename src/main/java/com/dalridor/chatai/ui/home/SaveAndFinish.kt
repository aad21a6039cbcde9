/*
 * Callback that saves the PPT on result 0 when an id exists, then finishes in every case.
 */
package com.dalridor.chatai.ui.home

class SaveAndFinish(private val mActivity: CreatePptFirstActivity): (Int)-> Unit{
    override fun invoke(result: Int) {
        if (result == 0) {
            mActivity.pptData?.id?.let { mActivity.save(it)  }
        }
        mActivity.finish()
    }
}
