/*
 * Provides a base for screens whose ViewBinding comes from an inflate function passed to the
 * constructor, and each instance is also a main-thread coroutine scope that is cancelled in
 * onDestroy. Before super.onCreate, onCreate applies an API 26 orientation workaround, an optional
 * splash screen and status-bar styling. After it, onCreate sets the binding root as content, calls
 * initView and then initData, keeps the screen on and registers with EventBus. Shared helpers hide
 * the soft keyboard, send permission requests through one lazily created HiPermission, reuse a
 * single loading dialog and handle EventBus login and push events.
 */
package com.dalridor.chatai.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dalridor.chatai.ui.ThinkingDataDialogHelp
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.permission.HiPermission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.event.ContentHolder
import app.event.NeedLoginEvent

/**
 * A subclass passes its binding's inflate function, for example a generated Binding::inflate
 * reference, and the CoroutineScope members are delegated to a MainScope created per instance.
 */
abstract class BaseActivity<VB : ViewBinding>(private val bind: (LayoutInflater) -> VB) : AppCompatActivity(),
    HandlerHost, CoroutineScope by MainScope() {
    val TAG: String = javaClass.simpleName + "==========="

    /**
     * Inflation happens on first access, which is normally setContentView in onCreate.
     */
    val binding: VB by lazy {
        bind.invoke(layoutInflater)
    }

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    /**
     * Holds the last dark-font value applied, so setStatusBarDarkFount(Boolean) can skip repeat
     * requests.
     */
    private var dark: Boolean = false
    private var loading: Loading? = null
    private var hiPermission: HiPermission? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only on API 26 exactly, and it resets the declared orientation before
        // super.onCreate reads it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            fixOrientation();
        }
        // installSplashScreen has to run before super.onCreate, which is why this and the bar
        // setup come first.
        if (useSplash()) {
            installSplashScreen()
        }

        if (useImmerseToolbar()) {
            // Without dark-font support, a 0.3 alpha status bar is used instead and dark stays
            // false.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                dark = statusBarDartFont()
                mImmersionBar.statusBarDarkFont(statusBarDartFont())
            } else {
                mImmersionBar.statusBarAlpha(0.3f)
            }
            mImmersionBar.init()
        }

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()

        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // A registration failure is printed and ignored so that creation still completes.
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses reflection to read Activity's private mActivityInfo and sets its orientation to
     * unspecified, and any failure, such as a missing field, is silently ignored.
     */
    private fun fixOrientation() {
        try {
            val field = android.app.Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this] as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        } catch (e: java.lang.Exception) {

        }
    }

    override fun onDestroy() {
        // Cancels this scope's coroutines and the HandlerHost callbacks before unregistering from
        // EventBus and calling super.
        cancel()
        removeCallbacks()
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    fun hideSoftInput(view: View) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput() {
        // Does nothing when no view has focus.
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    abstract fun initView()

    abstract fun initData()

    open fun statusBarDartFont(): Boolean {
        return true
    }

    open fun useImmerseToolbar(): Boolean {
        return true
    }

    protected fun setStatusBarDarkFount(dart: Boolean) {
        // Returns early when the value matches the last one applied, and without dark-font support
        // only init is re-run.
        if (dark == dart) return
        dark = dart
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarDarkFont(dart)
        }
        mImmersionBar.init()
    }

    /**
     * Forces dark font without updating dark, so the overload still compares against the
     * previously stored value.
     */
    fun setStatusBarDarkFount() {
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded only once invokeWithPermission has created a HiPermission.
        if (hiPermission != null) {
            hiPermission!!.handPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun invokeWithPermission(
        requirePermissions: Array<String>,
        items: Array<String>?,
        pendingAction: Runnable,
        runnable: Runnable?
    ) {
        // Created on first use and then reused, so onRequestPermissionsResult always routes to the
        // same instance.
        if (hiPermission == null) {
            hiPermission = HiPermission(this)
        }
        hiPermission!!.invokeWithPermission(requirePermissions, items, pendingAction, runnable)
    }

    fun hideBar(hide: Boolean) {
        if (!hide) {
            mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR)
        } else {
            mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        }
        mImmersionBar.init()
    }

    open fun useEventBus(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun needLogin(event: NeedLoginEvent) {
        // Every registered activity receives the event, but only a resumed one starts login,
        // inside a network scope tied to its lifecycle.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        scopeNetLife {
            UserCenter.login { }
        }
    }

    /**
     * Has no resumed-state check, so every registered activity handles each ContentHolder event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushData(data: ContentHolder) {
        ThinkingDataDialogHelp.handlePushMsg(data.content, this@BaseActivity)
    }

    fun showLoading(text: String? = null) {
        // The dialog is created once and reused, and each call replaces its message, passing null
        // through to setMessage.
        if (loading == null) {
            loading = Loading(this)
        }
        loading!!.setMessage(text)
        loading!!.show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }

    /**
     * 是否使用启动页
     */
    open fun useSplash(): Boolean {
        return false
    }
}
