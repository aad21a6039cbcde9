/*
 * Wraps runtime permission requests for one FragmentActivity. When the required permissions are
 * already held, invokeWithPermission runs the action at once. Otherwise it stores the permissions
 * and both callbacks in fields and asks the system, and the activity must forward its permission
 * results to handPermissionsResult. A denial either runs rejectAction or, when the system will no
 * longer show its prompt, shows a dialog that can lead to a chain of settings screens. A lifecycle
 * observer then rechecks on return and either runs the stored action or asks again.
 */
package com.dalridor.chatai.utils.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import permissionutil.PermissionUtils

class HiPermission(private val activity: FragmentActivity) {

    /**
     * Set on each request that needs the system prompt, and read later by the result handler, the
     * dialog and the return-from-settings check; a new request overwrites the previous one.
     */
    var requirePermissions = arrayOf<String>()

    var pendingAction : Runnable?= null

    var rejectAction :Runnable? = null

    // 拒绝授权提示语
    private var toastWord :String? = "%s为必要权限，禁用会导致功能使用异常，请到权限设置界面授权。"

    /**
     * A config whose toastWord is null keeps the default template.
     */
    constructor(activity: FragmentActivity,config: ToastConfig?): this(activity) {
        if (config!=null) {
            toastWord = config.toastWord ?: toastWord
        }
    }

    /**
     * 申请权限
     * @param requirePermissions 所需的权限
     * @param requestPermissions 申请时额外需要的权限
     * @param pendingAction 当已经获取到所需权限的回调
     * @param rejectAction 拒绝授权的回调
     */
    fun invokeWithPermission(requirePermissions: Array<String>, requestPermissions: Array<String>?, pendingAction: Runnable, rejectAction: Runnable?) {
        // Only requirePermissions decide this shortcut; the extra requestPermissions are asked for
        // only when a prompt is needed anyway.
        if (PermissionUtils.hasSelfPermissions(this.activity, *requirePermissions)) {
            pendingAction.run()
        } else {
            this.requirePermissions = requirePermissions
            val targetPermissions = PermissionUtils.concatPermission(
                activity, requirePermissions,
                requestPermissions
            )
            this.requestPermissions = targetPermissions
            this.pendingAction = pendingAction
            this.rejectAction = rejectAction
            ActivityCompat.requestPermissions(this.activity, targetPermissions, REQ_PERMISSION)
        }
    }


    var requestPermissions = arrayOf<String>()


    /**
     * Results with any other request code are ignored, so the activity can forward all of its
     * permission results here.
     */
    fun handPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQ_PERMISSION) {
            onPermissionsResult(permissions, grantResults)
        }
    }

    private fun onPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        // PermissionUtils judges the grant against requirePermissions only.
        if (PermissionUtils.verifyPermissions(permissions, grantResults, requirePermissions)) {
            this.pendingAction!!.run()
        } else {
            // After a denial, a false rationale result usually means the system will not prompt
            // again, so the settings screen is offered. A true result just rejects, and a later
            // call can ask again.
            val shouldShow = PermissionUtils.shouldShowRequestPermissionRationale(
                activity, *requirePermissions
            )
            if (!shouldShow) {
                PermissionAlertDialog(activity)
                    .setButtonWord("取消", "去设置")
                    .setMessage(
                        String.format(
                            toastWord!!,
                            joinPermissionLabels(requirePermissions)
                        )
                    )
                    .setClickListener(object : PermissionAlertDialog.AlertListener {
                        // position is not read, so this callback always leads to the settings
                        // chain; rejectAction runs only from onAlertViewCancel.
                        override fun onAlertViewButtonClick(alertView: PermissionAlertDialog, position: Int) {
                            gotoPermissionSettingActivity()
                        }

                        override fun onAlertViewCancel(alertView: PermissionAlertDialog) {
                            rejectAction?.run()
                        }
                    })
                    .show()
            } else {
                rejectAction?.run()
            }
        }
    }

    private fun gotoPermissionSettingActivity() {
        val lifecycle = activity.lifecycle
        // Registered before leaving so the grant is rechecked when the user comes back. The
        // observer removes itself on the first ON_RESUME after a pause, so it fires only once per trip.
        lifecycle.addObserver(object : LifecycleEventObserver {
            // A newly added observer is replayed the events up to the current state, including an
            // immediate ON_RESUME; requiring a pause first keeps that replay from triggering the
            // check.
            private var paused = false
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    paused = true
                }
                if (event != Lifecycle.Event.ON_RESUME || !paused) {
                    return
                }
                lifecycle.removeObserver(this)
                if (PermissionUtils.hasSelfPermissions(activity,*requirePermissions)) {
                    pendingAction!!.run()
                    return
                }
                // Asks again without the extra permissions, so only requirePermissions are
                // requested this time.
                invokeWithPermission(
                    requirePermissions,
                    null,
                    pendingAction!!,
                    rejectAction
                )
            }
        })
        gotoMiuiPermission()
    }

    /**
     * Tries two security center activities in turn, then gotoMeizuPermission, which falls back to
     * the standard app details screen. Each step runs only when the previous startActivity throws.
     */
    @SuppressLint("WrongConstant")
    fun gotoMiuiPermission() {
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", activity.packageName)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setComponent(
                ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
            )
            intent.putExtra("extra_pkgname", activity.packageName)
            try {
                activity.startActivity(intent)
            } catch (e2: Exception) {
                e.printStackTrace()
                gotoMeizuPermission()
            }
        }
    }

    private fun gotoMeizuPermission() {
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("packageName", activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (ignored: Exception) {
            gotoAppSettings()
        }
    }

    /**
     * Last fallback in the chain. A failure here is swallowed, and the observer stays registered
     * until the next pause and resume.
     */
    private fun gotoAppSettings() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(Uri.fromParts("package", activity.packageName, null))
        try {
            activity.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    companion object {

        private const val REQ_PERMISSION = 10012

        /**
         * Several permissions share one label, such as the read and write storage pair, so the
         * joined text names each label once.
         */
        private val permissionTexts = HashMap<String, String>()

        init {
            permissionTexts[Manifest.permission.WRITE_EXTERNAL_STORAGE] = "读写文件"
            permissionTexts[Manifest.permission.READ_EXTERNAL_STORAGE] = "读写文件"
            permissionTexts[Manifest.permission.ACCESS_COARSE_LOCATION] = "定位信息"
            permissionTexts[Manifest.permission.ACCESS_FINE_LOCATION] = "定位信息"
            permissionTexts[Manifest.permission.READ_CALENDAR] = "读取系统日程"
            permissionTexts[Manifest.permission.READ_PHONE_STATE] = "获取设备信息"
            permissionTexts[Manifest.permission.RECORD_AUDIO] = "访问麦克风"
            permissionTexts[Manifest.permission.CAMERA] = "访问摄像头"
            permissionTexts[Manifest.permission.SYSTEM_ALERT_WINDOW] = "显示悬浮窗"
            permissionTexts[Manifest.permission.ACCESS_NETWORK_STATE] = "获取网络状态"
            permissionTexts[Manifest.permission.ACCESS_WIFI_STATE] = "获取WIFI链接状态"
            permissionTexts[Manifest.permission.READ_MEDIA_IMAGES] = "获取照片和视频"
            permissionTexts[Manifest.permission.READ_MEDIA_AUDIO] = "获取音乐和音频"
            permissionTexts[Manifest.permission.MANAGE_EXTERNAL_STORAGE] = "全部文件"
        }

        /**
         * Returns the map itself, so changes a caller makes affect every later dialog.
         */
        fun getMapText(): HashMap<String, String> {
            return permissionTexts
        }
    }

    /**
     * Labels are collected in a HashSet, so their order follows the set rather than the input. For
     * example, write storage, read storage and camera give two labels, joined as "读写文件、访问摄像头" or
     * the reverse; subSequence drops the trailing "、".
     */
    private fun joinPermissionLabels(permissions: Array<String>): String {
        var permissions = permissions
        permissions = PermissionUtils.concatPermission(this.activity, permissions, null)
        if ((permissions == null) || (permissions.size == 0)) {
            return ""
        }
        val builder = StringBuilder()
        val labels: MutableSet<String?> = HashSet()
        for (permission in permissions) {
            val label = permissionTexts[permission]
            labels.add(label)
        }
        for (label in labels) {
            builder.append(label)
            builder.append("、")
        }
        return builder.subSequence(0, builder.length - 1).toString()
    }

    /**
     * Builder-style holder: setToastWord returns the same instance for chaining.
     */
    class ToastConfig {

        var toastWord :String? = null

        fun setToastWord(word: String?): ToastConfig {
            this.toastWord = word
            return this
        }
    }
}
