/*
 * Shows the step at this page's index from the shared answer data and lets one option be chosen at
 * a time. The start button records the choice through addAnswer under the step's key, reports it
 * and advances; the skip link advances without recording anything.
 */
package com.dalridor.chatai.ui.activity.answerfragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import coil.load
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.GuideBean
import com.dalridor.chatai.databinding.FragmentAnswerSelectBinding
import com.dalridor.chatai.databinding.ItemInterestBinding
import com.dalridor.chatai.ui.AnswerViewModel
import com.dalridor.chatai.utils.AnalyticsTracker
import org.json.JSONObject

// Questionnaire page for a "select" step: one of the step's options, stored as the step's answer
class AnswerSelectFragment : BaseFragment<FragmentAnswerSelectBinding>() {
    private val answerViewModel: AnswerViewModel by activityViewModels()
    /**
     * Kept from the last emission so the start button can read the step key.
     */
    private var step: GuideBean.Bean.Step? = null
    /**
     * Rows mark themselves selected by comparing against this with ==.
     */
    private var selected: GuideBean.Bean.Step.Option? = null

    companion object {
        fun newInstance(index: Int) = AnswerSelectFragment().apply { arguments = Bundle().apply { putInt("index", index) } }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAnswerSelectBinding.inflate(inflater)

    /**
     * Created lazily on first use in the observer, after the binding is available.
     */
    private val adapter by lazy {
        binding.selectRecyclerView.setup {
            addType<GuideBean.Bean.Step.Option>(R.layout.item_interest)
            onBind {
                val option = getModel<GuideBean.Bean.Step.Option>()
                getBinding<ItemInterestBinding>().apply {
                    nameTv.text = option.text
                    introTv.isVisible = false
                    // The image is hidden when the option's icon text is null or blank.
                    contentIv.isVisible = !option.icon.isNullOrBlank()
                    contentIv.load(option.icon)
                    selectIv.isSelected = option == selected
                    root.isSelected = option == selected
                }
            }
            onClick {
                val option = getModel<GuideBean.Bean.Step.Option>()
                // Tapping the chosen option again clears it
                selected = if (selected == option) null else option
                setStartState(selected != null)
                // Redraws every row, since the previously chosen row must also lose its mark.
                notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        // Returns only when arguments are missing; an absent key reads as 0.
        val index = arguments?.getInt("index") ?: return
        answerViewModel.answerData.observe(viewLifecycleOwner) { bean ->
            step = bean.data?.steps?.getOrNull(index)?.also {
                binding.titleTv.text = it.title1
                binding.subTitleTv.text = it.title2
                binding.jumpTv.isVisible = it.is_skip
                adapter.models = it.options
            }
        }
    }

    override fun initView() {
        // Starts disabled until an option is picked.
        setStartState(false)
        binding.jumpTv.setOnClickListener { answerViewModel.nextNum() }
        binding.startView.setOnClickListener {
            val key = step?.key ?: return@setOnClickListener
            val option = selected ?: return@setOnClickListener
            AnalyticsTracker.reportEvent("evaluation_q_ck", JSONObject().apply {
                put("evaluation_page", key)
                put("evaluation_answer", option.text)
                put("ab_strategy", answerViewModel.ab_strategy)
            })
            // Stores the option's key, else its text, else an empty string: an option with a null
            // key and text A is saved as A.
            answerViewModel.addAnswer(key, option.key ?: option.text ?: "")
            answerViewModel.nextNum()
        }
    }

    private fun setStartState(enabled: Boolean) {
        binding.startView.isSelected = enabled
        binding.startView.setShadowColor(if (enabled) Color.parseColor("#802F71EC") else Color.TRANSPARENT)
    }
}
