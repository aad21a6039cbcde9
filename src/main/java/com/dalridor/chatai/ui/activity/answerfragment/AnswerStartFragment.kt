/*
 * Plays the answer hint as flowing text in hintTv, then, half a second after the text finishes,
 * calls nextNum on the activity-scoped AnswerViewModel. initData is empty, so that delayed call is
 * the screen's only effect.
 */
package com.dalridor.chatai.ui.activity.answerfragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.databinding.FragmentAnswerStartBinding
import com.dalridor.chatai.ui.AnswerViewModel

class AnswerStartFragment : BaseFragment<FragmentAnswerStartBinding>() {
    /**
     * Scoped to the host activity, so nextNum changes state held by the activity rather than by
     * this fragment.
     */
    private val viewModel:AnswerViewModel by activityViewModels()
    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentAnswerStartBinding {
        return FragmentAnswerStartBinding.inflate(inflater)
    }

    override fun initView() {
        binding.hintTv.setTextFlow(getString(R.string.answer_hint_text))
        // Once the hint text has finished flowing in, move on to the next question after a short pause
        binding.hintTv.finish = {
            binding.hintTv.postDelayed({
                viewModel.nextNum()
            },500L)
        }
    }

    override fun initData() {

    }

}
