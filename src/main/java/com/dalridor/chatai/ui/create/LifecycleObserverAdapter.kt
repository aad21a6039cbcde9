package com.dalridor.chatai.ui.create

import androidx.lifecycle.Observer

/**
 * Wraps a plain function as a LiveData Observer.
 */
class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are equal, so observers can be removed by function
    override fun equals(other: Any?): Boolean =
        other is LifecycleObserverAdapter && function == other.function

    /**
     * The hash follows equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
