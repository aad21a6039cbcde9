/*
 * Dialog base that defaults to DialogTheme, records a FragmentActivity context as its owner
 * activity and ties ImmersionBar styling to the dialog's own lifecycle. When that lifecycle
 * reaches created, an ImmersionBar is bound to the owner activity and this dialog. On stop, that
 * binding is destroyed and the activity's bar is set up again with dark font.
 */
package com.dalridor.chatai.base

import android.content.Context
import android.os.Bundle

import androidx.activity.ComponentDialog
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.gyf.immersionbar.ImmersionBar
import com.dalridor.chatai.R

open class BaseDialog : ComponentDialog {

    var mContext: Context

    private var immersionBar: ImmersionBar? = null

    constructor(context: Context, @StyleRes themeResId: Int = R.style.DialogTheme) : super(
        context,
        themeResId
    ) {
        mContext = context
        // With any other context, ownerActivity stays null and every ImmersionBar step below is
        // skipped.
        if (context is FragmentActivity) {
            ownerActivity = context
        }
    }

    private fun setupImmersionBar() {
        if (ownerActivity != null) {
            immersionBar = ImmersionBar.with(ownerActivity!!, this)
            immersionBar?.init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is added after super.onCreate, and the lifecycle registry replays events up
        // to the current state, so its onCreate still fires.
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                setupImmersionBar()
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                if (ownerActivity != null) {
                    ImmersionBar.destroy(ownerActivity!!, this@BaseDialog)
                    // Sets dark status-bar font on the owner activity whatever style that activity
                    // had before the dialog opened.
                    ImmersionBar.with(ownerActivity!!).statusBarDarkFont(true).init()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }
        })
    }
}
