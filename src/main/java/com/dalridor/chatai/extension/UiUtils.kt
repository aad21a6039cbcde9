/*
 * Assorted UI helpers: clipboard copy, dp/sp/px conversion, screen and status bar sizes, a
 * fast-click guard, saving a bitmap to shared media, and shortcuts for fonts, starting activities,
 * trimming trailing zeros and binding listeners in bulk. The density-based helpers read
 * AppContextHolder.APP_CONTEXT, so it must be set before they run. lastClickTime is shared mutable
 * state that is read and written only by fastClickDisable.
 */
package com.dalridor.chatai.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

object UiUtils {
/**
 * Holds an epoch time, so the starting value of 800 ms makes the first fastClickDisable call see a
 * huge gap and return false.
 */
var lastClickTime: Long = 800

/**
 * 复制到剪贴板
 * @param content 复制到剪贴板的内容
 */
fun clip(context: Context, content: String?) {
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip has a null label and replaces whatever the clipboard held.
    val clipData = ClipData.newPlainText(null, content)
    clipboardManager.setPrimaryClip(clipData)
}

fun dp2px(dipValue: Float): Int {
    val scale = AppContextHolder.APP_CONTEXT.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel for positive input: 10dp at density
    // 2.75 gives 27.5 + 0.5 = 28.
    return (dipValue * scale + 0.5f).toInt()
}

fun dp2pxFloat(dipValue: Float): Float {
    val scale: Float = AppContextHolder.APP_CONTEXT.resources.displayMetrics.density
    // The 0.5 offset stays in the float result, so it is half a pixel above the exact product.
    return dipValue * scale + 0.5f
}
/**
 * JvmName keeps this extension from clashing with dp2px(Float) above, since both compile to the
 * same JVM signature.
 */
@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)
@JvmName("floatDp2pxFloat")
fun Float.dp2pxFloat(): Float = dp2pxFloat(this)

fun fastClickDisable(timeFlag: Long = 200L): Boolean {
    val time = System.currentTimeMillis()
    // Every call records its own time, even when it reports a fast click, so taps keep being
    // rejected as long as each follows the previous one within timeFlag.
    val timeD = time - lastClickTime
    lastClickTime = time
    return timeD < timeFlag
}

fun getScreenSize(): IntArray {
    val res = IntArray(2)
    val resources: Resources = AppContextHolder.APP_CONTEXT.resources
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    var naviHeight = 0
    if (resourceId > 0) {
        naviHeight = resources.getDimensionPixelSize(resourceId)
    }
    val hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)

    val windowManager =
        AppContextHolder.APP_CONTEXT.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val defaultDisplay = windowManager.defaultDisplay
    defaultDisplay.getMetrics(DisplayMetrics())
    val realSize = Point()
    // getRealSize includes system decorations such as the navigation bar, so the result is the
    // full display resolution in the current orientation.
    defaultDisplay.getRealSize(realSize)
    res[0] = realSize.x
    res[1] = realSize.y
    return res
}

fun getSp(sizeSp: Float): Float {
    // Uses the system display metrics instead of the app context, so the result follows the system
    // font scale.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
        Resources.getSystem().displayMetrics)
}

fun getStatusBarHeight(): Int {
    val resources = AppContextHolder.APP_CONTEXT.resources
    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
    var result: Int = resources.getDimensionPixelSize(resId)
    // Falls back to 20dp when the dimension resolves to zero or less.
    if (result <= 0) {
        result = dp2px(20f)
    }
    return result
}

fun px2dp(pxValue: Float): Int {
    val scale: Float = AppContextHolder.APP_CONTEXT.resources.displayMetrics.density
    // Same half-up rounding as dp2px: 28px at density 2.75 gives 10.18 + 0.5, which truncates to
    // 10.
    return (pxValue / scale + 0.5f).toInt()
}

fun saveSignImage(
    bitmap: Bitmap,
    context: Context,
    name: String = "${System.currentTimeMillis()}.jpg",
): Boolean {
    try {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        // From Android Q the row is placed under DCIM through RELATIVE_PATH; older versions write
        // an absolute path in Pictures to the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/")
        } else {
            val externalStoragePublicDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            contentValues.put(MediaStore.MediaColumns.DATA,
                "${externalStoragePublicDirectory.path}/$name")
        }
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG")
        val uri = context.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            val outputStream = context.contentResolver.openOutputStream(uri)
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                outputStream.flush()
                outputStream.close()
            }
            return true
        }
    } catch (e: Exception) {
        // An exception from insert, openOutputStream or compress is turned into false instead of
        // being thrown.
        return false
    }
    return false
}

fun TextView.setFont(fontId: Int) {
    this.typeface = ResourcesCompat.getFont(context, fontId)
}

/**
 * Reified T lets the target class be given as a type argument, as in
 * startActivity<SomeActivity>(bundle); extras are added only when a bundle is passed.
 */
inline fun <reified T : Activity> Activity.startActivity(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    this.startActivity(intent)
}

/**
 * 去掉小数末尾多余的 0 和小数点
 */
fun String.subZeroAndDot(): String {
    var str = this
    // Trims only when a dot appears after the first character: "12.500" becomes "12.5", "3.00"
    // becomes "3." and then "3", while "100" and ".50" are left unchanged.
    if (str.indexOf(".") > 0) {
        str = str.replace("0+?$".toRegex(), "")
        str = str.replace("[.]$".toRegex(), "")
    }
    return str
}


fun setOnClickListener(v: Array<View?>, block: (View) -> Unit) {
    // One listener instance is shared by every view, and null entries are skipped.
    val listener = View.OnClickListener(block)
    v.forEach {
        it?.setOnClickListener(listener)
    }
}

fun setOnLongClickListener(v: Array<View?>, block: (View) -> Boolean) {
    val listener = View.OnLongClickListener(block)
    v.forEach {
        it?.setOnLongClickListener(listener)
    }
}

/**
 * Same as the lambda overload, but takes a ready-made listener that every non-null view shares.
 */
fun setOnClickListener(v: Array<View?>, listener: View.OnClickListener) {
    v.forEach {
        it?.setOnClickListener(listener)
    }
}
}
