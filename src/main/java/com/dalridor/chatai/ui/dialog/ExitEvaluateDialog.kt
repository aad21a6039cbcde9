/*
 * Asks the user for a three-point rating before leaving. Tapping an item calls selectRating, which
 * stores the choice and redraws all three items. Submit passes the stored rating to actions. Skip
 * only logs an analytics event and closes without calling actions.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import coil.load
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogExitEvaluateBinding
import com.dalridor.chatai.utils.AnalyticsTracker

class ExitEvaluateDialog(context: Context) : BaseDialog(context) {

    /**
     * Receives 1, 2 or 3 for the tapped item, or 0 if submit is pressed before any item is tapped.
     */
    var actions: ((grade: Int) -> Unit)? = null
    @JvmName("setActionsFn") fun setActions(v: ((grade: Int) -> Unit)?) { actions = v }

    private val binding: DialogExitEvaluateBinding by lazy {
        DialogExitEvaluateBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.createView.setOnClickListener { onSubmitClick(it) }
        binding.exitView.setOnClickListener { onSkipClick(it) }
        binding.item1.setOnClickListener { onRatingOneClick(it) }
        binding.item2.setOnClickListener { onRatingTwoClick(it) }
        binding.item3.setOnClickListener { onRatingThreeClick(it) }
    }

    /**
     * 0 means no choice yet; only selectRating changes it.
     */
    private var rating = 0
    /**
     * Redraws all three items on every call, so the previous choice is cleared. Example:
     * selectRating(2) loads exit_normal_ic1 into itemIv2 and the plain icons into the other two.
     * It sets itemTv2's alpha to 1 and the others to 0.5, and labels evaluateTv "提点建议".
     */
    private fun selectRating(index: Int) {
        rating = index
        if (index == 1) {
            binding.itemIv1.load(R.mipmap.exit_bed_ic1)
        } else {
            binding.itemIv1.load(R.mipmap.exit_bed_ic)
        }
        if (index == 2) {
            binding.itemIv2.load(R.mipmap.exit_normal_ic1)
        } else {
            binding.itemIv2.load(R.mipmap.exit_normal_ic)
        }
        if (index == 3) {
            binding.itemIv3.load(R.mipmap.exit_good_ic1)
        } else {
            binding.itemIv3.load(R.mipmap.exit_good_ic)
        }

        binding.itemTv1.alpha = if (index == 1) 1f else 0.5f
        binding.itemTv2.alpha = if (index == 2) 1f else 0.5f
        binding.itemTv3.alpha = if (index == 3) 1f else 0.5f
        // Marks the submit button selected after the first choice; nothing clears this afterwards.
        binding.createView.isSelected = true
        when (index) {
            1 -> {
                binding.evaluateTv.text = "我要吐槽"
            }

            2 -> {
                binding.evaluateTv.text = "提点建议"
            }

            else -> {
                binding.evaluateTv.text = "写个好评"
            }
        }
    }


    private fun onSubmitClick(view: View) {

        actions?.invoke(rating)
        dismiss()
    }

    private fun onSkipClick(view: View) {
        // 包含 emote key，发送 emote：未选择
        AnalyticsTracker.instance.reportEvent(
            "dissatisfiedpop_ck",
            "emote",
            "未选择"
        )
        dismiss()
    }

    private fun onRatingOneClick(view: View) {
        selectRating(1)
    }

    private fun onRatingTwoClick(view: View) {
        selectRating(2)
    }

    private fun onRatingThreeClick(view: View) {
        selectRating(3)
    }
}
