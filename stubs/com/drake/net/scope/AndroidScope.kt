// Stand-in for drake Net's AndroidScope: a main-thread scope whose errors go to catch{} (else the log), with finally{}.
package com.drake.net.scope

import android.os.Handler
import android.os.Looper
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
        // Callers start scopes from background threads too; a lifecycle takes observers on the main thread only.
        val observe = { lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) cancel() }) }
        if (Looper.myLooper() == Looper.getMainLooper()) observe() else Handler(Looper.getMainLooper()).post { observe() }
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope = apply {
        launch(EmptyCoroutineContext, block = block).invokeOnCompletion { onFinally?.invoke(this, it?.takeUnless { e -> e is CancellationException }) }
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope = apply { onCatch = block }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope = apply { onFinally = block }

    open fun cancel(cause: CancellationException? = null) = coroutineContext.cancel(cause)
}
