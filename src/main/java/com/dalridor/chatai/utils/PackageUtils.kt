/*
 * Package-manager and settings lookups for this app and others, plus a jump to the app store.
 */
package com.dalridor.chatai.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat

object PackageUtils {
    /**
     * The long version code is cut to Int.
     */
    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    /**
     * Returns ANDROID_ID, or an empty string when the setting returns null.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * False for a null or empty name, and whenever the lookup throws, such as for a package that
     * is not installed or not visible to this app.
     */
    fun isHasPackage(context: Context, packageName: String?): Boolean = !packageName.isNullOrEmpty() &&
            runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess

    /**
     * Opens the store page of packageName; newTask starts it in a task of its own.
     */
    fun openMarket(context: Context, packageName: String, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // Needed when context is not an Activity.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // With no app to handle the market link, the error is printed and nothing opens.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
