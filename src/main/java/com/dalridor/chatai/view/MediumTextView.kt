/*
 * A text view that passes the medium_tv font resource to the setFont extension and turns off font
 * padding, so its box hugs the text lines.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.UiUtils.setFont

class MediumTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        this.setFont(R.font.medium_tv)
        includeFontPadding = false
    }
}
