/*
 * Groups stateless helpers used across the app: number formatting, pound/kilogram conversion,
 * launching other installed apps, FileProvider URIs and APK installation, process identification
 * and distribution channel lookup. Only the channel lookup keeps state; it caches its first result
 * in cachedChannel for the life of the process.
 */
package com.dalridor.chatai.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Process
import androidx.core.content.FileProvider
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Random
import channel.ChannelHelper

object AppUtils {
/**
 * Rounds to at most two decimals, and the "#" pattern drops trailing zeros, so 3.456f gives "3.46"
 * and 2.0f gives "2".
 */
fun formatFloat(data: Float): String {
    val decimalFormat = DecimalFormat("#.##")
    return decimalFormat.format(data)
}

fun formatFloat(data: Float, format: String): String {
    val decimalFormat = DecimalFormat(format)
    return decimalFormat.format(data)
}
/**
 * Formats with one extra digit and then cuts that digit off. With removeZero it also strips
 * trailing zeros and a bare point. For example, f=3.0f with count=2 gives "3.000", then "3.00",
 * "3.0", "3.", and the third pass returns "3"; f=2.5f gives "2.50" and then "2.5".
 */
fun formatFloat(f: Float, count: Int, removeZero: Boolean): String {
    val format = String.format("%." + (count + 1) + "f", f)
    var substring = format.substring(0, format.length - 1)
    if (removeZero) {
        for (i in 0 until count + 1) {
            if (substring.endsWith("0")) {
                substring = substring.substring(0, substring.length - 1)
            } else {
                if (substring.endsWith(".")) {
                    return substring.substring(0, substring.length - 1)
                }
                return substring
            }
        }
    }
    return substring
}

private const val WECHAT_NAME = "com.tencent.mm"
private const val QQ_NAME = "com.tencent.mobileqq"

//磅转千克
fun pound2kg(pound: Float): Float {
    return pound / 2.205f
}

fun kg2pound(kg: Float): Float {
    return kg * 2.205f
}

fun openQQ(context: Context) {
    openApp(context, QQ_NAME)
}

fun openWeChat(context: Context) {
    openApp(context, WECHAT_NAME)
}
/**
 * Lists launcher activities sorted by display name and starts the first one whose package name
 * contains packageName. Because this is a substring match, the sort order decides among several
 * hits, and nothing starts when none match. NEW_TASK lets a non-Activity context launch it.
 */
fun openApp(context: Context, packageName: String?) {
    val mainIntent = Intent(Intent.ACTION_MAIN, null)
    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
    val packageManager = context.applicationContext.packageManager

    val apps = packageManager.queryIntentActivities(mainIntent, 0)
    Collections.sort(apps, ResolveInfo.DisplayNameComparator(packageManager))
    for (app in apps) {
        val activityInfo = app.activityInfo
        val appPackageName = activityInfo.packageName
        val className = activityInfo.name
        if (appPackageName!!.contains(packageName!!)) {
            val cn = ComponentName(appPackageName, className)
            val qqIntent = Intent()
            qqIntent.setComponent(cn)
            qqIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(qqIntent)
            break
        }
    }
}

fun getTimeString(format: String): String {
    val simpleDateFormat = SimpleDateFormat(format)
    return simpleDateFormat.format(Date())
}

fun getSafeFileUriPath(context: Context, file: File?): Uri {
    // The authority is the package name plus ".fileprovider", and it must match a provider
    // declared for this app or getUriForFile throws.
    return FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file!!)!!
}

fun getCurProcessName(context: Context): String? {
    val pid = Process.myPid()
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (appProcess in activityManager.runningAppProcesses) {
        if (appProcess.pid == pid) {
            return appProcess.processName
        }
    }
    // Reached when no running process entry has this pid.
    return null
}

fun isMainProcess(context: Context): Boolean {
    // An app's default process is named after its package, so this is true only in that process; a
    // null or blank name gives false.
    return getCurProcessName(context)?.takeIf { it.isNotBlank() }?.let { currentProcessName ->
        currentProcessName == context.packageName
    } ?: false
}

private var cachedChannel: String? = null

/**
 * A null or empty channel becomes "oppo". A "td" channel, in any letter case, is replaced by
 * ChannelHelper's value when that value is non-blank; otherwise it stays "td". Later calls return
 * the cached value without reading again.
 */
fun getAppChannel(ctx: Context): String {
    if (cachedChannel != null) {
        return cachedChannel!!
    }
    var channel = ChannelReaderUtil.getChannel(ctx)
    channel = channel ?: ""
    // 为空时用默认值oppo
    if (channel.isEmpty()) {
        channel = "oppo"
    }
    if ("td".equals(channel, ignoreCase = true)) {
        val channelByFile = ChannelHelper.getChannel(ctx)
        if (channelByFile.isNullOrBlank()) {
            cachedChannel = channel
            return channel
        } else {
            cachedChannel = channelByFile
            return channelByFile
        }
    }
    cachedChannel = channel
    return channel
}

fun installApk(context: Context?, filePath: String?) {
    try {
        // A null path makes File throw, and that error is caught and printed here.
        val file = File(filePath)
        installApk(context, file)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun installApk(context: Context?, file: File?) {
    // Returns without doing anything for a null argument, a missing file or a directory. The
    // content URI plus the read grant lets the package installer open the file.
    if (file != null && context != null) {
        if (!file.exists() || !file.isFile) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}

var random = Random()
}
