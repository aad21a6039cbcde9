// Stand-in for Umeng common (analytics): process helpers.
package com.umeng.commonsdk.utils

import android.app.Application
import android.content.Context

object UMUtils {
    @JvmStatic
    fun isMainProgress(context: Context) = Application.getProcessName().let { it == null || it == context.packageName }
}
