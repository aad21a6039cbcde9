/*
 * Shows toasts through the Toaster library. Each method builds a ToastParams holding the text and
 * a style, then passes it to Toaster.show. Most variants use CustomToastStyle with a fixed layout
 * and center gravity, and they differ only in the layout resource. The white variant builds a
 * CustomToastStyle2 around a view it inflates from the caller's context. The normal variant uses
 * RoundedToastStyle with an optional cross-page flag.
 */
package com.dalridor.chatai.extension

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.dalridor.chatai.R
import com.dalridor.chatai.view.CustomToastStyle2
import com.dalridor.chatai.view.RoundedToastStyle

object ToastUtils {
fun showCenterBlackToast(message: String) {
    val params = ToastParams()
    params.text = message
    params.style = CustomToastStyle(R.layout.toast_center_black, Gravity.CENTER)
    Toaster.show(params)
}

fun showCenterImageToast(message: String) {
    val params = ToastParams()
    params.text = message
    params.style = CustomToastStyle(R.layout.toast_center_image, Gravity.CENTER)
    Toaster.show(params)
}

fun showCenterRedToast(message: String) {
    val params = ToastParams()
    // The message is parsed as HTML, so tags in it become formatting and literal angle brackets
    // must be escaped.
    params.text = Html.fromHtml(message)
    params.style = CustomToastStyle(R.layout.toast_bottom_red, Gravity.CENTER)
    Toaster.show(params)
}

fun showCenterWhiteToast(context: Context, message: String) {
    val params = ToastParams()
    params.text = message
    val toastStyle = CustomToastStyle2()
    toastStyle.setGravity(Gravity.CENTER)
    // Inflated with a null parent, so layout params declared on the layout's root element are not
    // applied.
    val rootView = LayoutInflater.from(context).inflate(R.layout.toast_center_white, null)
    toastStyle.setView(rootView)
    params.style = toastStyle
    Toaster.show(params)
}

fun showNormalToast(message: String, crossPageShow: Boolean = false) {
    val params = ToastParams()
    params.text = message
    params.style = RoundedToastStyle()
    // Defaults to false unless the caller opts in.
    params.crossPageShow = crossPageShow
    Toaster.show(params)
}

fun showPaintCenterBlackToast(message: String) {
    val params = ToastParams()
    params.text = message
    params.style = CustomToastStyle(R.layout.toast_center_black_paint, Gravity.CENTER)
    Toaster.show(params)
}
}
