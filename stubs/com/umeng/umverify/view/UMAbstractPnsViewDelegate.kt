// Stand-in for Umeng one-tap verify (not served): told when a custom auth page layout is created.
package com.umeng.umverify.view

import android.view.View

abstract class UMAbstractPnsViewDelegate {
    abstract fun onViewCreated(view: View)
}
