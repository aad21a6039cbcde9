/*
 * Supplies the activity's default ViewModel factory as a zero-argument function, reading it each
 * time it is invoked.
 */
package com.dalridor.chatai.ui.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactory(private val activity: ComponentActivity) :
  Function0<ViewModelProvider.Factory> {
  override fun invoke() = activity.defaultViewModelProviderFactory
}
