/*
 * Coil request listeners that toggle a slide's placeholder views. LogoListener shows one view when
 * a load starts and hides another on success. SlideLoadListener and PathLoadListener also set the
 * image view's height from the loaded picture's aspect ratio. BitmapLoadListener adds nothing to
 * LogoListener.
 */
package com.dalridor.chatai.ui.home

import android.view.View
import android.widget.ImageView
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible

/**
 * The logo shows while a slide loads and hides once it arrives, so it stays after an error.
 */
open class LogoListener(private val startView: View, private val doneView: View) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = startView.visible()

    override fun onSuccess(request: ImageRequest, result: SuccessResult) = doneView.gone()
}

class BitmapLoadListener(startView: View, doneView: View) : LogoListener(startView, doneView)

/**
 * A slide given by path takes its row height from the loaded picture, at the width bitmap rows use.
 */
open class SlideLoadListener(startView: View, doneView: View, private val screenWidth: Int, private val image: ImageView) :
    LogoListener(startView, doneView) {
    /**
     * Takes the width from the result activity; PathLoadListener takes it from the preview
     * activity instead.
     */
    constructor(startView: View, doneView: View, activity: CreatePptResultActivity, image: ImageView) :
        this(startView, doneView, activity.screenWidth, image)

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // The logo is hidden first, so it goes even when the picture has no size to use.
        super.onSuccess(request, result)
        val d = result.drawable
        // A drawable without an intrinsic size reports a width of -1 or 0; the guard skips
        // resizing in that case and avoids dividing by zero.
        if (d.intrinsicWidth > 0) {
            // Multiplies before dividing to keep integer precision. Example: a 1080 px screen less
            // 90 px for the 30 dp leaves 990; a 1600 by 900 picture gives 990 * 900 / 1600 = 556.
            image.layoutParams.height = (screenWidth - UiUtils.dp2px(30f)) * d.intrinsicHeight / d.intrinsicWidth
            // Changing layoutParams alone does not re-measure; requestLayout applies the new
            // height.
            image.requestLayout()
        }
    }
}

class PathLoadListener(startView: View, doneView: View, activity: CreatePptPreResultActivity, image: ImageView) :
    SlideLoadListener(startView, doneView, activity.screenWidth, image)
