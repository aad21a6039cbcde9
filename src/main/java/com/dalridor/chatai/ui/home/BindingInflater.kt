/*
 * Supplies a function object that inflates the first PPT-creation screen's view binding from a
 * LayoutInflater.
 */
package com.dalridor.chatai.ui.home

import android.view.LayoutInflater
import com.dalridor.chatai.databinding.ActivityCreatePptFirstBinding

private object BindingInflater: (LayoutInflater)-> ActivityCreatePptFirstBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityCreatePptFirstBinding.inflate(inflater)
}
