/*
 * Each emission of the shared answer data rebuilds the page: the step texts, then rows made from
 * cached interests, with selectedIds refilled to match. Row taps toggle selection under the
 * three-pick limit and refresh the button state through updateState. The start button stores the
 * picks in PrefsStore, reports them, launches the server update without awaiting it, and advances
 * the questionnaire.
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
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.InterestEntity
import com.dalridor.chatai.databinding.FragmentAnswerSelectBinding
import com.dalridor.chatai.databinding.ItemInterestBinding
import com.dalridor.chatai.ui.AnswerViewModel
import com.dalridor.chatai.ui.activity.updateInterestsAndNotify
import com.dalridor.chatai.utils.AnalyticsTracker
import org.json.JSONObject

// Questionnaire page for the "interests" step: up to three interests, sent to the server as "id1,id2,"
class AnswerInterestFragment : BaseFragment<FragmentAnswerSelectBinding>() {
    private val answerViewModel: AnswerViewModel by activityViewModels()
    /**
     * Ids in the order they were picked; its size drives the limit, the button state and the
     * counter text.
     */
    private val selectedIds = arrayListOf<Int>()

    companion object {
        fun newInstance(index: Int) = AnswerInterestFragment().apply { arguments = Bundle().apply { putInt("index", index) } }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAnswerSelectBinding.inflate(inflater)

    /**
     * Lazy, so the list is set up on first use inside the observer, after the binding exists.
     */
    private val adapter by lazy {
        binding.selectRecyclerView.setup {
            addType<InterestEntity>(R.layout.item_interest)
            onBind {
                val item = getModel<InterestEntity>()
                getBinding<ItemInterestBinding>().apply {
                    nameTv.text = item.name
                    introTv.text = item.intro
                    contentIv.load(item.icon)
                    selectIv.isSelected = item.selected
                    root.isSelected = item.selected
                }
            }
            onClick {
                val item = getModel<InterestEntity>()
                // A fourth pick is refused; deselecting is always allowed
                if (!item.selected && selectedIds.size >= 3) return@onClick
                item.selected = !item.selected
                if (item.selected) selectedIds.add(item.id) else selectedIds.remove(item.id)
                updateState()
                // Only the tapped row redraws; other rows keep their look.
                notifyItemChanged(modelPosition)
            }
        }
    }

    override fun initData() {
        // getInt gives 0 when the key is absent, so this returns only when there are no arguments
        // at all.
        val index = arguments?.getInt("index") ?: return
        answerViewModel.answerData.observe(viewLifecycleOwner) { bean ->
            bean.data?.steps?.getOrNull(index)?.let {
                binding.titleTv.text = it.title1
                binding.subTitleTv.text = it.title2
                binding.jumpTv.isVisible = it.is_skip
            }
            val interests = bean.data?.interests
            // Cleared first so a repeated emission does not add ids twice.
            selectedIds.clear()
            // Ids with no cached InterestEntity are left out, as in MainActivity's drawer
            adapter.models = interests?.ids?.mapNotNull { id ->
                PrefsStore.getInterest(id.toString())?.apply {
                    // Caps preselection at three: with five preselected cached ids, the first
                    // three in ids order are marked and the rest are shown unselected.
                    selected = interests.selected_ids?.contains(id) == true && selectedIds.size < 3
                    if (selected) selectedIds.add(id)
                }
            }
            updateState()
        }
    }

    override fun initView() {
        binding.jumpTv.setOnClickListener { answerViewModel.nextNum() }
        binding.startView.setOnClickListener {
            if (selectedIds.isEmpty()) return@setOnClickListener
            // Each id gets a trailing comma: picks 3 then 7 store 3,7, with the comma kept at the
            // end.
            PrefsStore.interests = selectedIds.joinToString("") { "$it," }
            AnalyticsTracker.reportEvent("evaluation_q_ck", JSONObject().apply {
                put("evaluation_page", "interests")
                put("evaluation_answer", PrefsStore.interests)
                put("ab_strategy", answerViewModel.ab_strategy)
            })
            scopeNetLife { updateInterestsAndNotify() }
            // Runs straight after launching the request, without waiting for its result.
            answerViewModel.nextNum()
        }
    }

    private fun updateState() {
        val enabled = selectedIds.isNotEmpty()
        binding.startView.isSelected = enabled
        binding.startView.setShadowColor(if (enabled) Color.parseColor("#802F71EC") else Color.TRANSPARENT)
        // Counter text: two picks show (2/3) after the label.
        binding.nextTv.text = "下一步(${selectedIds.size}/3)"
    }
}
