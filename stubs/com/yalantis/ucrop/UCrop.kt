// Stand-in for uCrop (2.2.0 lacks withName and is built on android.support): starts UCropActivity, which hands the picture back uncropped.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    fun withAspectRatio(x: Float, y: Float) = this

    fun withName(name: String?) = this

    /**
     * The aspect ratio is dropped here, while uCrop sends it to its crop screen as the fixed
     * ratio.
     */
    fun start(activity: Activity) = activity.startActivityForResult(
        Intent(activity, UCropActivity::class.java).putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination),
        REQUEST_CROP
    )

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getError(intent: Intent) = intent.getSerializableExtra(EXTRA_ERROR) as Throwable?
    }
}
