// Stand-in for Umeng one-tap verify (not served): a custom view added to the auth page.
package com.umeng.umverify.view

import android.view.View
import com.umeng.umverify.listener.UMCustomInterface

class UMAuthRegisterViewConfig private constructor(val view: View?, val rootViewId: Int, val customInterface: UMCustomInterface?) {
    class Builder {
        private var view: View? = null
        private var rootViewId = 0
        private var customInterface: UMCustomInterface? = null

        fun setView(view: View) = apply { this.view = view }

        fun setRootViewId(id: Int) = apply { rootViewId = id }

        fun setCustomInterface(customInterface: UMCustomInterface) = apply { this.customInterface = customInterface }

        fun build() = UMAuthRegisterViewConfig(view, rootViewId, customInterface)
    }
}
