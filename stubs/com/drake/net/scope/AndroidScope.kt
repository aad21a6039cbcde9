// Stand-in for drake Net's AndroidScope: a main-thread scope whose errors go to catch{} (else the log), with finally{}.
package com.drake.net.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class AndroidScope(lifecycleOwner: LifecycleOwner? = null) : CoroutineScope {
    private var onCatch: (AndroidScope.(Throwable) -> Unit)? = null
    private var onFinally: (AndroidScope.(Throwable?) -> Unit)? = null

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob() +
        CoroutineExceptionHandler { _, e -> onCatch?.invoke(this, e) ?: Log.e("Net", "Uncaught in scope", e) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) cancel() })
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope = apply {
        launch(EmptyCoroutineContext, block = block).invokeOnCompletion { onFinally?.invoke(this, it?.takeUnless { e -> e is CancellationException }) }
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope = apply { onCatch = block }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope = apply { onFinally = block }

    open fun cancel(cause: CancellationException? = null) = coroutineContext.cancel(cause)
}
