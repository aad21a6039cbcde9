/*
 * Supplies view-model creation extras for a fragment: the given producer's result is used when it
 * is present, otherwise the hosting activity's default extras.
 */
package com.dalridor.chatai.ui.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()

        return factoryPromise ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
