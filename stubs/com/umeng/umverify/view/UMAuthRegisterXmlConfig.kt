// Stand-in for Umeng one-tap verify (not served): a custom layout for the auth page.
package com.umeng.umverify.view

class UMAuthRegisterXmlConfig private constructor(val layoutId: Int, val delegate: UMAbstractPnsViewDelegate?) {
    class Builder {
        private var layoutId = 0
        private var delegate: UMAbstractPnsViewDelegate? = null

        fun setLayout(layoutId: Int, delegate: UMAbstractPnsViewDelegate) = apply {
            this.layoutId = layoutId
            this.delegate = delegate
        }

        fun build() = UMAuthRegisterXmlConfig(layoutId, delegate)
    }
}
