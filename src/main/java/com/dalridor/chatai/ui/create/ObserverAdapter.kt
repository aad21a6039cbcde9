/*
 * Wraps a receiver lambda as a lifecycle Observer whose equality and hash follow the lambda, so
 * wrappers of one lambda match.
 */
package com.dalridor.chatai.ui.create

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(private val function: T.() -> Unit) : Observer<T> {
  override fun onChanged(value: T) {
    function(value)
  }

  override fun equals(other: Any?): Boolean {
    return other is ObserverAdapter<*> && function == other.function
  }

  override fun hashCode() = function.hashCode()
}
