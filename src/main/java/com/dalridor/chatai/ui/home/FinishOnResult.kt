/*
 * Callback that closes the activity on any nonzero result; zero leaves it open.
 */
package com.dalridor.chatai.ui.home

class FinishOnResult(private val mActivity: CreatePptFirstActivity): (Int)-> Unit{
    override fun invoke(result: Int) {
        if (result != 0) mActivity.finish()
    }
}
