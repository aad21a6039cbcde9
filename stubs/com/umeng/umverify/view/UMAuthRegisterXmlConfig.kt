// Stand-in for Umeng one-tap verify (not served): a custom layout for the auth page, which is never shown.
package com.umeng.umverify.view

class UMAuthRegisterXmlConfig private constructor() {
    class Builder {
        fun setLayout(layoutId: Int, delegate: UMAbstractPnsViewDelegate) = this

        fun build() = UMAuthRegisterXmlConfig()
    }
}
