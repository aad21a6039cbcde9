/*
 * A function value that takes the scope and the thrown error and ignores both, so nothing on
 * screen changes.
 */
package com.dalridor.chatai.ui.create.other_function

import com.drake.net.scope.AndroidScope

/** 上传失败时不做处理 */
internal object PushOssErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(
        scope: AndroidScope,
        error: Throwable
    ) {

    }
}
