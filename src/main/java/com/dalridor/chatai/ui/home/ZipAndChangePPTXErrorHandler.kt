package com.dalridor.chatai.ui.home

import com.drake.net.scope.AndroidScope
import com.dalridor.chatai.extension.ToastUtils.showNormalToast

/**
 * Error callback that ignores the scope and error and shows a fixed failure toast.
 */
private object ZipAndChangePPTXErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        showNormalToast("文件合成失败，请退出重试")
    }
}
