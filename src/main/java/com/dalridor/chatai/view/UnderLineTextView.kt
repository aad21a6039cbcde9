/*
 * A text view that draws its text underlined and anti-aliased, set once when it is constructed.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnderLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Assigning the flags replaces every existing paint flag with the underline flag alone, so
        // anti-aliasing is set again on the next line.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        paint.isAntiAlias = true
    }
}
