/*
 * Extension helpers for nullable Views that switch visibility, start rotate, translate, scale and
 * alpha animations, attach a click listener that drops repeated clicks, and inflate layouts. Each
 * animation builder makes the view VISIBLE, builds the animation from its arguments, and sets a
 * 250 duration plus type-specific fill and repeat values. It then runs the caller's config lambda
 * before startAnimation, so the lambda can override any of those values. A null receiver makes the
 * nullable-receiver helpers do nothing.
 */
package com.dalridor.chatai.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

fun View?.startRotateAnimation(
    fromDegrees: Float = 0f,
    toDegrees: Float =  360f,
    pivotXType: Int = Animation.RELATIVE_TO_SELF,
    pivotX: Float = 0.5f,
    pivotYType: Int = Animation.RELATIVE_TO_SELF,
    pivotY: Float = 0.5f,
    config: RotateAnimation.() -> Unit
) {
    this?.visible()
    this?.let {
        // With the defaults, pivots of 0.5 relative to self put the centre as the axis, giving one
        // full 0 to 360 turn per cycle.
        val animation = RotateAnimation(
            fromDegrees, toDegrees, pivotXType, pivotX, pivotYType, pivotY
        )
        animation.duration = 250
        animation.fillAfter = true
        // The spin repeats forever at constant speed, so the caller must clear or cancel the
        // animation to stop it.
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        animation.interpolator = LinearInterpolator()
        config.invoke(animation)
        it.startAnimation(animation)
    }
}

fun View?.startTransAnimation(
   fromXType:Int = Animation.RELATIVE_TO_SELF,
   fromXValue:Float = 0f,
   toXType: Int = Animation.RELATIVE_TO_SELF,
   toXValue: Float = 0f,
   fromYType: Int = Animation.RELATIVE_TO_SELF,
   fromYValue: Float = 0f,
   toYType: Int = Animation.RELATIVE_TO_SELF,
   toYValue:Float = 0f,
   config:TranslateAnimation.()->Unit
) {
    this?.visible()
    this?.let {
        val animation = TranslateAnimation(fromXType,fromXValue,toXType,
            toXValue,fromYType,fromYValue,toYType,toYValue)
        animation.duration = 250
        // With fillAfter false, the view snaps back to its laid-out position when the translation
        // ends; all-zero defaults produce no movement.
        animation.fillAfter = false
        config.invoke(animation)
        it.startAnimation(animation)
    }
}

fun View?.startScaleAnimation(
    fromX: Float = 1.0f,
    toX: Float = 1.0f,
    fromY: Float = 1.0f,
    toY: Float = 1.0f,
    pivotXType: Int = Animation.RELATIVE_TO_SELF,
    pivotX: Float = 0.5f,
    pivotYType: Int = Animation.RELATIVE_TO_SELF,
    pivotY: Float = 0.5f,
    config: ScaleAnimation.() -> Unit
) {
    this?.visible()
    this?.let {
        val animation = ScaleAnimation(
            fromX, toX, fromY, toY, pivotXType, pivotX, pivotYType, pivotY
        )
        animation.duration = 250
        animation.fillAfter = false
        // Repeats forever, and the 1.0 defaults cause no visible change, so callers pass real
        // scale values.
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        config.invoke(animation)
        it.startAnimation(animation)
    }

}

fun View?.startAlphaAnimation(
    fromAlpha: Float = 1.0f,
    toAlpha: Float = 0.0f,
    config: AlphaAnimation.() -> Unit
) {
    this?.visible()
    this?.let {
        val animation = AlphaAnimation(
          fromAlpha, toAlpha
        )
        animation.duration = 250
        // With the default toAlpha of 0, the view stays transparent after the animation even
        // though its visibility is VISIBLE.
        animation.fillAfter = true
        config.invoke(animation)
        it.startAnimation(animation)
    }

}


fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/** Click listener that ignores too-fast repeated clicks. */
fun View.setOnMultiClickListener(onClick: () -> Unit) =
    setOnClickListener {
        // When the check with 800 returns true, the click is dropped and onClick never runs.
        if (UiUtils.fastClickDisable(800L)) return@setOnClickListener
        onClick.invoke()
    }

// 渐现动画
fun View?.visibleAlphaAnimation(duration: Long = 500L) {
    this?.visible()
    this?.startAnimation(AlphaAnimation(0F, 1F).apply {
        this.duration = duration
        this.fillAfter = true
    })
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

// The same helpers in the form that takes the views as arguments.
fun visible(vararg views: View?) = views.forEach { it.visible() }

fun invisible(vararg views: View?) = views.forEach { it.invisible() }

fun gone(vararg views: View?) = views.forEach { it.gone() }

/**
 * The extension and this top-level function compile to the same static signature (View,
 * Function0), so the JVM name must differ.
 */
@JvmName("setOnMultiClickListenerOf")
fun setOnMultiClickListener(view: View, onClick: () -> Unit) = view.setOnMultiClickListener(onClick)

/**
 * Same signature clash as above, with the extension startAlphaAnimation.
 */
@JvmName("startAlphaAnimationOf")
fun startAlphaAnimation(view: View?, fromAlpha: Float, toAlpha: Float, config: AlphaAnimation.() -> Unit) =
    view.startAlphaAnimation(fromAlpha, toAlpha, config)

// 渐隐动画
fun View?.goneAlphaAnimation(duration: Long = 500L) {

    this?.gone()
    // Visibility is set to GONE before the fade from 1 to 0 starts.
    this?.startAnimation(AlphaAnimation(1F, 0F).apply {
        this.duration = duration
        this.fillAfter = true
    })
}

fun inflate(layoutId: Int, parent: ViewGroup,attachToRoot:Boolean=false): View {
    // Uses the parent's context; with attachToRoot false, the parent only supplies layout params,
    // and the returned view is not attached.
    return LayoutInflater.from(parent.context).inflate(layoutId,parent,attachToRoot)
}


/**
 * With a null parent, the layout's root layout params have no parent to be resolved against.
 */
fun inflate(layoutId: Int,  context: Context, parent: ViewGroup? =null,attachToRoot:Boolean=false): View {
    return LayoutInflater.from(context).inflate(layoutId,parent,attachToRoot)
}
