/*
 * Shows a fixed toast asking the user to exit and retry; the error itself is neither logged nor
 * rethrown.
 */
package com.dalridor.chatai.ui.home

import com.drake.net.scope.AndroidScope
import com.dalridor.chatai.extension.ToastUtils.showNormalToast

/**
 * Error handler for zipAndChangePPTX
 */
internal object ZipFailedHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        showNormalToast("文件合成失败，请退出重试")
    }
}
