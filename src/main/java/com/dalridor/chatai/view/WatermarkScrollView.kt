/*
 * A watermark view that stops its ancestors from intercepting touches, so scrolling containers do
 * not take its gestures.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class WatermarkScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WatermarkView(context, attrs) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent?.let {
            // ViewGroup passes this request on up through the ancestors.
            it.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
