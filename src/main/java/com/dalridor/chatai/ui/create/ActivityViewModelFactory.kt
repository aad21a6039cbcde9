/*
 * Returns, on every call, the default ViewModel factory of the fragment's host activity, and
 * throws while the fragment is detached.
 */
package com.dalridor.chatai.ui.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().run {
            defaultViewModelProviderFactory
        }

}
