/*
 * A popup option menu shows or hides its entries by flag, reports the tapped entry to actions as a
 * code from 1 to 5, then dismisses itself. onCreate reads flag, isStop and listSize only once, so
 * set them before the dialog is first shown. Tapping the surrounding frame only dismisses.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogAdjustmentBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible

class AdjustmentDialog(
    context: Context,
    var flag: Int = 1,
    var isStop: Boolean? = false
) : BaseDialog(context, R.style.DialogTheme_alpha_0) {
    private val binding: DialogAdjustmentBinding by lazy {
        DialogAdjustmentBinding.inflate(LayoutInflater.from(context))
    }

    var listSize: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        when (flag) {
            1 -> {
                binding.changeTv.gone()
            }

            2 -> {
                binding.changeTv.visible()
            }

            4 -> {
                if (isStop == true) {
                    binding.againTv.gone()
                }
                // Only flag 4 reads listSize: a value of 2 shows moreTv, while null or 1 leaves
                // its layout default.
                if (listSize != null && listSize!! > 1) {
                    binding.moreTv.visible()
                }
            }

            else -> {
                binding.changeTv.gone()
                binding.editTv.gone()
                binding.downLoadTv.gone()
            }
        }

        binding.frameLayout.setOnClickListener {
            dismiss()
        }
        binding.againTv.setOnClickListener {
            actions?.invoke(1)
            dismiss()
        }
        binding.editTv.setOnClickListener {
            actions?.invoke(2)
            dismiss()
        }
        binding.downLoadTv.setOnClickListener {
            actions?.invoke(3)
            dismiss()
        }
        binding.changeTv.setOnClickListener {
            actions?.invoke(4)
            dismiss()
        }
        binding.moreTv.setOnClickListener {
            actions?.invoke(5)
            dismiss()
        }
    }

    var actions: ((Int) -> Unit)? = null
    /**
     * The JvmName keeps this setter from clashing with the setter the actions property generates
     * on the JVM.
     */
    @JvmName("setActionsFn") fun setActions(v: ((Int) -> Unit)?) { actions = v }
}
