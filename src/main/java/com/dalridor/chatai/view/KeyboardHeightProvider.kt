/*
 * Resizes the activity's content child when the soft keyboard shows or hides, and reports the new
 * height. The private constructor, reached through assistActivity, registers a global layout
 * listener on the first child of android.R.id.content. On each layout pass the listener compares
 * the window's visible height with the last value seen. When it changes, the listener sets the
 * child's layout height either to the visible area or to -1 (MATCH_PARENT), then notifies the
 * listener.
 */
package com.dalridor.chatai.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 配置键盘高度监听
 */
class KeyboardHeightProvider private constructor(activity: Activity, var listener: ((Int) -> Unit)?) {

    private var statusBarHeight: Int = 0
    private val contentView: View
    private val contentLayoutParams: FrameLayout.LayoutParams
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height counts as a change.
     */
    private var lastVisibleHeight = 0

    init {
        // 获取状态栏高度
        statusBarHeight = getStatusBarHeight(activity)
        // 获取 content 根布局
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // 获取该根布局的第一个View
        contentView = content.getChildAt(0)
        // 获取该client视图的布局参数
        contentLayoutParams = contentView.layoutParams as FrameLayout.LayoutParams
        // 建立全屏幕视图的全局layout监听器
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val rootView: View = content.rootView
            val rootHeight = rootView.height
            val totalHeight = content.height
            val currentVisibleHeight = visibleHeight
            if (currentVisibleHeight != lastVisibleHeight) {
                lastVisibleHeight = currentVisibleHeight
                // 被遮挡的高度，即键盘高度
                val keyboardHeightDiff = totalHeight - currentVisibleHeight
                // In multi-window mode any covered height counts as a keyboard, and the content
                // takes exactly the visible height.
                if (activity.isInMultiWindowMode) {
                    if (keyboardHeightDiff > 0) {
                        updateHeight(totalHeight - keyboardHeightDiff)
                    } else {
                        updateHeight(-1)
                    }
                } else {
                    // A quarter of the content height separates a keyboard from smaller insets:
                    // with totalHeight 2000 and a visible height of 1200, diff 800 is above 500,
                    // so the height becomes 1200 plus the status bar. A diff of 80 falls back to
                    // -1.
                    if (keyboardHeightDiff > totalHeight / 4) { // 键盘弹出
                        updateHeight(totalHeight - keyboardHeightDiff + statusBarHeight)
                    } else { // 键盘收起
                        updateHeight(-1)
                    }
                }
            }
        }
    }

    /**
     * 获取可视高度
     */
    private val visibleHeight: Int
        private get() {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            // The height of the window area not covered by system windows such as the keyboard.
            return r.bottom - r.top
        }

    /**
     * 更新内容视图高度，-1为充满父布局，并通知监听
     */
    private fun updateHeight(newHeight: Int) {
        // Skips the relayout and the callback when the height is unchanged, so the listener fires
        // only on real changes.
        if (contentLayoutParams.height != newHeight) {
            contentLayoutParams.height = newHeight
            contentView.requestLayout()
            listener?.invoke(newHeight)
        }
    }

    companion object {

        /**
         * 通过名称获取系统尺寸值
         */
        private fun getDimensionByName(context: Context, key: String): Int {
            val resId = context.resources.getIdentifier(key, "dimen", "android")
            // getIdentifier returns 0 when the name is unknown, and getDimensionPixelSize then
            // throws Resources.NotFoundException.
            return context.resources.getDimensionPixelSize(resId)
        }

        /**
         * 获取状态栏高度
         */
        private fun getStatusBarHeight(activity: Activity): Int {
            return getDimensionByName(activity, "status_bar_height")
        }

        /**
         * 配置键盘监听
         */
        fun assistActivity(activity: Activity, listener: ((Int) -> Unit)? = null) {
            KeyboardHeightProvider(activity, listener)
        }
    }
}
