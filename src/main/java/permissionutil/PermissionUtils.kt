/*
 * Helpers around Android runtime permissions: they check what is held, build the list still to
 * request, read a request's result and decide whether a rationale is due. concatPermission's
 * output is meant for a request, and verifyPermissions reads that request's result against the
 * same required array.
 */
package permissionutil

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * True only if every permission is granted; with no permissions passed it returns true.
     */
    fun hasSelfPermissions(context: Context, vararg permissions: String) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * The required permissions followed by the extra ones, without repeats or those already held.
     */
    fun concatPermission(context: Context, required: Array<String>, extra: Array<String>?): Array<String> =
        (required + extra.orEmpty()).distinct().filterNot { hasSelfPermissions(context, it) }.toTypedArray()

    // True when every required permission was granted in this result or not asked for (already held).
    fun verifyPermissions(permissions: Array<String>, grantResults: IntArray, required: Array<String>) = required.all {
        val i = permissions.indexOf(it)
        // A permission absent from the result counts as granted, since concatPermission leaves out
        // those already held. A missing result slot counts as denied.
        i < 0 || grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldShowRequestPermissionRationale(activity: Activity, vararg permissions: String) =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
}
