/*
 * Registers the item_tran_result layout for VoiceSaveBean.Item.Bean rows on a BRV BindingAdapter
 * and binds each row from the activity's state. On bind, the row's edit view gets the bean, the
 * activity's soundOn, isEditMode and currentIndex values and the row position. It also gets an
 * EditTextHandler for clicks and a NotifyItemChangedAction for focus changes.
 */
package com.dalridor.chatai.ui.create.other_function

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.VoiceSaveBean
import com.dalridor.chatai.databinding.ItemTranResultBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class AdapterSetupLambda(
    private val activity: AudioTranscriptionResultActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(
        setup: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        val itemTranResult = R.layout.item_tran_result

        // Interface types go in interfacePool and concrete classes in typePool; both map the bean
        // type to the same layout.
        if (Modifier.isInterface(VoiceSaveBean.Item.Bean::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<VoiceSaveBean.Item.Bean>()) { itemTranResult }
        } else {
            setup.typePool.put(typeOf<VoiceSaveBean.Item.Bean>()) { itemTranResult }
        }
        setup.onBind {

            // The safe cast leaves any row whose model is not a Bean unbound.
            val bean = _data as? VoiceSaveBean.Item.Bean

            if (bean != null) {
                val binding = getBinding<ItemTranResultBinding>()
                binding.edit.setData(
                    bean,
                    activity.soundOn,
                    activity.isEditMode,
                    modelPosition,
                    activity.currentIndex
                )
                binding.edit.clickEdit = EditTextHandler(
                        activity
                    )
                // The focus action is given the row binding, the adapter and this view holder.
                binding.edit.focusAction = NotifyItemChangedAction(
                        binding,
                        setup,
                        this
                    )
                val params = binding.edit.layoutParams as FrameLayout.LayoutParams
                // Only the first row gets a 30dp rounded corner and a 22dp top margin. Other rows
                // reset both to zero because holders are recycled and could keep the first row's
                // styling.
                if (modelPosition == 0) {
                    binding.layout.setSpecialCorner(
                        0,
                        dp2px(30f),
                        0,
                        0
                    )
                    params.topMargin = dp2px(22f)
                } else {
                    binding.layout.setSpecialCorner(
                        0,
                        0,
                        0,
                        0
                    )
                    params.topMargin = dp2px(0f)
                }
                // The params are assigned back so the margin change takes effect.
                binding.edit.layoutParams = params
            }
        }
    }
}
