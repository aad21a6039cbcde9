/*
 * Coil image transformation that shrinks a bitmap by the sampling factor and blurs the smaller
 * copy with RenderScript's intrinsic blur. transform draws the source into a bitmap scaled down by
 * sampling, wraps that bitmap in an input allocation, blurs it into a second allocation of the
 * same type, and copies the result back into the same bitmap, which it returns. The constructor
 * rejects bad radius or sampling values, and the cache key, equals and hashCode all include radius
 * and sampling, so different settings are cached apart.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Allocation.MipmapControl
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

/**
 * 使用 RenderScript 对图片进行模糊处理的变换
 */
class BlurTransformation @JvmOverloads constructor(
    private val context: Context,
    private val radius: Float = DEFAULT_RADIUS,
    private val sampling: Float = DEFAULT_SAMPLING,
) : Transformation {

    /**
     * With the defaults this is the class name followed by "-10.0-1.0".
     */
    override val cacheKey = "${BlurTransformation::class.java.name}-$radius-$sampling"

    init {
        // Out-of-range values throw IllegalArgumentException at construction, not when transform
        // runs.
        require(radius in MIN_RADIUS..MAX_RADIUS) { "radius must be in [0, 25]." }
        require(sampling > 0f) { "sampling must be > 0." }
    }

    override suspend fun transform(bitmap: Bitmap, size: Size): Bitmap {

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val width = bitmap.width
        val height = bitmap.height
        // A 1000x600 bitmap with sampling 4 gives 250x150; toInt below drops any fraction.
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling

        var outputImage = Bitmap.createBitmap(scaledWidth.toInt(), scaledHeight.toInt(), bitmap.safeConfig)
        val canvas = Canvas(outputImage)
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at the origin, fill
        // the smaller bitmap; FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / sampling, 1 / sampling)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            input = Allocation.createFromBitmap(rs, outputImage, MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            // The output allocation copies the input's type, so it matches the downscaled bitmap's
            // size and element layout.
            output = Allocation.createTyped(rs, input.type)
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

            blur.setRadius(radius)
            blur.setInput(input)
            blur.forEach(output)
            // The blurred pixels overwrite the downscaled bitmap, and the result is returned at
            // that reduced size, not scaled back up.
            output.copyTo(outputImage)
        } finally {
            // Runs even if creating or running the script throws, so every RenderScript object
            // that was created is released.
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            blur?.destroy()
        }

        return outputImage
    }

    override fun equals(other: Any?) = other is BlurTransformation &&
            context == other.context &&
            radius == other.radius &&
            sampling == other.sampling

    override fun hashCode() = context.hashCode() * 31 * 31 + radius.hashCode() * 31 + sampling.hashCode()

    override fun toString() = "BlurTransformation(context=$context, radius=$radius, sampling=$sampling)"

    /**
     * 模糊变换伴生对象，这个定义静态常量
     */
    private companion object {

        //最小模糊
        private const val MIN_RADIUS = 0f

        //最大模糊
        private const val MAX_RADIUS = 25f

        //默认模糊
        private const val DEFAULT_RADIUS = 10f

        //默认采样，1为不进行采样，大于1，会将图片缩小
        private const val DEFAULT_SAMPLING = 1f
    }
}
