/*
 * A text view sized to the ink bounds of its text, with no font padding or view padding, and drawn
 * so the glyphs touch the top-left corner. onMeasure and onDraw both refill the shared textBounds
 * from the current paint, and super.onDraw is not called.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NoPaddingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var textBounds: Rect? = null
    override fun onDraw(canvas: Canvas) {
        if (textBounds == null) textBounds = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        val textStr = text.toString()
        val mOriginalLeft: Int = textBounds!!.left
        val mOriginalBottom: Int = textBounds!!.bottom
        paint.color = currentTextColor
        // After the shift the rect starts at 0,0: for bounds with left 2, top −30 and bottom 8,
        // the text is drawn at x −2 with its baseline at 30, in a view 38 tall.
        textBounds!!.offset(-textBounds!!.left, -textBounds!!.top)
        canvas.drawText(
            textStr,
            -mOriginalLeft * 1F,
            textBounds!!.bottom * 1F - mOriginalBottom,
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (textBounds == null) textBounds = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        setMeasuredDimension(textBounds!!.width(), textBounds!!.height())
    }
}
