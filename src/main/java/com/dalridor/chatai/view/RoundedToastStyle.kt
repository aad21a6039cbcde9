/*
 * Toast style for com.hjq.toast that builds a new TextView for every toast. The view has centered,
 * semi-transparent black 14sp text and 20dp by 10dp padding. It sits on a white background with
 * 10dp rounded corners and 3dp elevation. Gravity is bottom, with an offset from
 * UiUtils.dp2px(100f). All sizes are converted to pixels through the context's display metrics.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hjq.toast.config.IToastStyle
import com.dalridor.chatai.extension.UiUtils

/**
 * 自定义圆角Toast样式
 */
class RoundedToastStyle : IToastStyle<View> {

    override fun createView(context: Context): View {
        val textView = TextView(context).apply {
            id = android.R.id.message
            gravity = getTextGravity(context)
            setTextColor(getTextColor(context))
            // getTextSize already converts sp to pixels, so the unit here must be PX; passing SP
            // would scale the size twice.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getTextSize(context)
            )
            val horizontalPadding = getHorizontalPadding(context)
            val verticalPadding = getVerticalPadding(context)
            // Relative padding puts start and end on the correct sides in right-to-left layouts.
            setPaddingRelative(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            background = createBackground(context)
            // Setting z gives the view a shadow that follows the outline of the rounded background
            // drawable.
            z = getElevation(context)
        }
        return textView
    }

    // 设置背景
    private fun createBackground(context: Context): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(Color.WHITE) // 白色背景
        // At a density of 3.0 the 10dp corner radius becomes 30px.
        drawable.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            context.resources.displayMetrics
        )
        return drawable
    }

    // 设置文字位置
    private fun getTextGravity(context: Context): Int {
        return Gravity.CENTER
    }

    // 设置水平间距
    private fun getHorizontalPadding(context: Context): Int {
        // toInt truncates: 20dp at a density of 2.625 is 52.5, which gives 52px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            context.resources.displayMetrics
        ).toInt()
    }

    // 设置垂直间距
    private fun getVerticalPadding(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            context.resources.displayMetrics
        ).toInt()
    }

    // 设置文字大小
    private fun getTextSize(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            context.resources.displayMetrics
        )
    }

    // 设置文字颜色
    private fun getTextColor(context: Context): Int {
        // An alpha of 187 out of 255 is about 73% opacity.
        return Color.argb(187, 0, 0, 0) // 半透明黑色文字
    }

    // 控制Toast的显示位置
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    // 调整显示位置
    override fun getYOffset(): Int {
        // With BOTTOM gravity this offset raises the toast above the bottom edge.
        return UiUtils.dp2px(100f)
    }

    // 设置Toast样式的Z轴高度
    private fun getElevation(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            context.resources.displayMetrics
        )
    }
}
