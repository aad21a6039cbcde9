// Stand-in for Umeng one-tap verify (not served): a click on a custom auth page view.
package com.umeng.umverify.listener

import android.content.Context

fun interface UMCustomInterface {
    fun onClick(context: Context)
}
