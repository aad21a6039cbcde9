// Stand-in for Toaster (com.hjq.toast, JitPack only): what one toast shows.
package com.hjq.toast

import com.hjq.toast.config.IToastStyle

class ToastParams {
    var text: CharSequence? = null
    var style: IToastStyle<*>? = null
    var crossPageShow = false
}
