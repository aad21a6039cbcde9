// Stand-in for Umeng one-tap verify (not served): a custom view for the auth page, which is never shown.
package com.umeng.umverify.view

import android.view.View
import com.umeng.umverify.listener.UMCustomInterface

class UMAuthRegisterViewConfig private constructor() {
    class Builder {
        fun setView(view: View) = this

        fun setRootViewId(id: Int) = this

        fun setCustomInterface(customInterface: UMCustomInterface) = this

        fun build() = UMAuthRegisterViewConfig()
    }
}
