/*
 * Positions a scrolling view under an AppBarLayout like the standard behavior. It also keeps the
 * view's bottom padding equal to how far the app bar can still collapse.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixScrollingBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private lateinit var appBarLayout : AppBarLayout

    private fun computeAppBarOffset(child: AppBarLayout) :Int{
        // top runs from -totalScrollRange when collapsed to 0 when expanded; for example, a range
        // of 200 with top at -50 gives 150.
        return child.totalScrollRange + child.top
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (!::appBarLayout.isInitialized) appBarLayout = dependency as AppBarLayout
        val parentChanged = super.onDependentViewChanged(parent, child, dependency)
        val appBarOffset = this.computeAppBarOffset(appBarLayout)

        var offsetChanged = false

        if (appBarOffset != child.paddingBottom) { // 底部留白跟随 AppBar 的剩余偏移
            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, appBarOffset)
            child.requestLayout()
            offsetChanged = true
        }

        // True if either the padding change or the parent's positioning moved or resized the
        // child.
        return offsetChanged || parentChanged
    }
}
