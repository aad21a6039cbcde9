/*
 * Supplies the activity's ViewModelStore as a zero-argument function, reading it each time it is
 * invoked.
 */
package com.dalridor.chatai.ui.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class DefaultViewModelStore(private val activity: ComponentActivity) :
  Function0<ViewModelStore> {
  override fun invoke() = activity.viewModelStore
}
