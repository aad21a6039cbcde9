/*
 * Shows a whole number of up to three digits with three NumberPicker columns for hundreds, tens
 * and units. Setting numberValue hides leading columns based on the digit count of the integer
 * part, then passes each digit to its picker, which animates to it. setSmall switches all pickers
 * to small rows and fixes the content group to 20dp high.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible

class NumberView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        initView(context)
    }

    var numberValue = 0f
        set(value) {
            field = value
            updatePickers()
        }

    private fun updatePickers() {
        // The digit count comes from the truncated value, e.g. 47.9 becomes "47" (length 2), which
        // hides only the hundreds column; one digit or four or more hide both leading columns.
        when(numberValue.toInt().toString().length) {
            2 -> {
                gone(picker1)
                visible(picker2)
            }
            3 -> {
                visible(picker1)
                visible(picker2)
            }
            else -> {
                gone(picker1)
                gone(picker2)
            }
        }
        // For 347 the pickers get 3, 4 and 7; for 47.9 they get 0, 4 (from 4.79) and 7 (from 7.9).
        picker1.number =  (numberValue / 100).toInt()
        picker2.number = (numberValue / 10 % 10).toInt()
        picker3.number = (numberValue % 10).toInt()
    }

    /**
     * Assigned in initView during construction, so they are ready before numberValue or setSmall
     * can be called.
     */
    lateinit var picker1: NumberPicker
    lateinit var picker2: NumberPicker
    lateinit var picker3: NumberPicker

    fun initView(context: Context) {
        View.inflate(context, R.layout.corn_money_view, this)
        picker1 = findViewById(R.id.picker1)
        picker2 = findViewById(R.id.picker2)
        picker3 = findViewById(R.id.picker3)
    }

    fun setSmall() {
        listOf(picker1,picker2,picker3).forEach {
            it.setSmallText()
        }
        val group = findViewById<View>(R.id.contentGroup)
        group.layoutParams.height = dp2px(20f)
        requestLayout()
    }

}
