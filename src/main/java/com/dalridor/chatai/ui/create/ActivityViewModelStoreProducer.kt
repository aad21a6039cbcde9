/*
 * Hands out the hosting activity's ViewModelStore, so view models are scoped to that activity;
 * requireActivity throws when the fragment is detached.
 */
package com.dalridor.chatai.ui.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
