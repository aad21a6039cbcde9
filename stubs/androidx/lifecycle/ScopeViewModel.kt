// Stand-in for drake Net's ViewModel.scopeNetLife (Net declares it in this package).
package androidx.lifecycle

import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope

/** Cancelled when the ViewModel is cleared. */
fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope().also { addCloseable { it.cancel() } }.launch(block)
