/*
 * Wraps a fragment so that, when called, it returns its host activity's default ViewModel factory.
 */
package com.dalridor.chatai.ui.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultActivityFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // invoke only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
