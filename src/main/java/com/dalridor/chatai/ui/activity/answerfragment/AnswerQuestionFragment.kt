/*
 * Shows one question step of a multi-step answer flow, where the step is chosen by an index passed
 * in the fragment arguments. The shared activity-scoped AnswerViewModel supplies the step key,
 * skip visibility and question title, and takes back answers and step advances. The typed text is
 * length-checked and trimmed, mirrored in the counter and clear button, then submitted through
 * submitAnswer. Skip, submit and the three preset options all end by calling nextNum, which moves
 * the flow on. PPT examples for the random button are loaded once over the network in initData.
 */
package com.dalridor.chatai.ui.activity.answerfragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.KindDetailBean
import com.dalridor.chatai.databinding.ActivityAnswerQuestionBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.AnswerViewModel
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.KeyboardUtils
import org.json.JSONObject

class AnswerQuestionFragment : BaseFragment<ActivityAnswerQuestionBinding>() {

    /**
     * Key of the current step, set by the answerData observer; it stays null until that data
     * arrives, and submitAnswer sends nothing while it is null.
     */
    private var stepKey: String? = null

    /**
     * Holds the question title from the view model, but updateInputState overwrites it with each
     * edited text, so it keeps whichever was set last.
     */
    private var inputText: String? = null

    /**
     * Filled asynchronously by getKindDetail; the random button does nothing while it is null.
     */
    private var kindDetail: KindDetailBean.DataEntity? =null

    private val answerViewModel: AnswerViewModel by activityViewModels()

    companion object {
        // The index is the position of this fragment's step in the steps list of the answer data.
        fun newInstance(index: Int): AnswerQuestionFragment {
            return AnswerQuestionFragment().apply {
                val bundle = Bundle()
                bundle.putInt("index", index)
                arguments = bundle
            }
        }
    }

    override fun initData() {
        // A missing index gives -1, which skips both the observer and the example request.
        val index = arguments?.getInt("index") ?: -1
        if (index == -1) return
        // Runs again on each new answerData value; an index past the end of steps leaves stepKey
        // and the skip button as they were.
        answerViewModel.answerData.observe(viewLifecycleOwner) { bean ->
            bean.data?.steps?.getOrNull(index)?.let {
                stepKey = it.key
                if (it.is_skip) binding.jumpTv.visible()
                else binding.jumpTv.gone()
            }
            bean.data?.question?.title?.let {
                inputText = it
            }
        }

        getKindDetail()
    }

    override fun initView() {
        // Falls back to 1..20 characters when the user or its limits are absent.
        val minLength = UserCenter.user?.ppt_limit?.title_min ?: 1
        val maxLength = UserCenter.user?.ppt_limit?.title_max ?: 20
        binding.jumpTv.setOnClickListener {
            // Skipping clears the stored answer and advances without calling addAnswer.
            PrefsStore.answer_question = null
            val properties = JSONObject().apply {
                put("evaluation_skip", stepKey)
                put("ab_strategy", answerViewModel.ab_strategy)
            }
            AnalyticsTracker.reportEvent("evaluation_skip_ck", properties)
            answerViewModel.nextNum()
            hideKeyboard()
        }

        binding.createLayout.setOnClickListener {
            val answerText = binding.createEt.text
            val length = answerText?.length ?: 0
            // Both bounds are inclusive; with the defaults, 0 characters is ignored and 1 to 20
            // submit.
            if (length >= minLength && length <= maxLength) {
                submitAnswer(true)
            }
        }

        // 监听输入变化
        binding.createEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Trimming calls setText, which fires this watcher again with the shorter text. That
            // second pass takes the else branch, so the counter and state are updated only there.
            // For example, pasting 25 characters with max 20 keeps the first 20 and puts the
            // cursor at 20.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.length ?: 0
                val maxLength = maxLength
                if (text > maxLength) {
                    val truncated = s?.subSequence(0, maxLength)?.toString()
                    binding.createEt.setText(truncated)
                    binding.createEt.setSelection(truncated?.length ?: 0)
                } else {
                    updateInputState(s.toString())
                }
            }
        })

        binding.clearTv.setOnClickListener {
            binding.createEt.setText("")
        }

        binding.randomTv.setOnClickListener {
            // Returns early until getKindDetail has loaded the examples.
            val pptExamples = kindDetail?.pptExamples ?: return@setOnClickListener
            val example = pptExamples.random() ?: return@setOnClickListener
            val length = example.name?.length ?: 0
            AnalyticsTracker.reportEvent("pptscene_random_ck")
            binding.createEt.setText(example.name)
            binding.createEt.setSelection(length)
        }
        // 选项行为
        binding.documentView.setOnClickListener {
            // Each preset writes fixed text, places the cursor at its end (4 here, 5 for the third
            // preset) and submits at once, with no length check.
            binding.createEt.setText("文档生成")
            binding.createEt.setSelection(4)
            submitAnswer(true)
        }

        binding.wordView.setOnClickListener {
            binding.createEt.setText("文本生成")
            binding.createEt.setSelection(4)
            submitAnswer(true)
        }

        binding.optimizationView.setOnClickListener {
            binding.createEt.setText("PPT优化")
            binding.createEt.setSelection(5)
            submitAnswer(true)
        }
    }

    private fun hideKeyboard() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.createEt.windowToken, 0)
    }

    private fun submitAnswer(isAnswer: Boolean) {
        hideKeyboard()
        val answerText = binding.createEt.text
        // Despite the name, this flag is true when the text is over 1000 characters; such text is
        // cut to its first 1000.
        val validAnswer = answerText.length > 1000
        val newAnswerText = if (validAnswer) {
            answerText.subSequence(0, 1000).toString()
        } else {
            answerText
        }
        // Sets a user property named by the step key, true when the answer has non-blank text.
        AnalyticsTracker.sdk?.takeIf { stepKey != null }?.let { sdk ->
            val properties = JSONObject().apply {
                put(stepKey, newAnswerText.isNotBlank())
            }
            sdk.user_set(properties)
        }
        stepKey?.let {
            val properties = JSONObject().apply {
                put("evaluation_page", stepKey)
                put("evaluation_answer", newAnswerText.toString())
                put("ab_strategy", answerViewModel.ab_strategy)
            }
            AnalyticsTracker.reportEvent("evaluation_q_ck", properties)
            if (isAnswer) {
                // Stores the answer joined by a comma to inputText, then advances regardless of
                // isAnswer.
                answerViewModel.addAnswer(it, "$newAnswerText,${inputText}")
            }
            answerViewModel.nextNum()
        }

    }

    /**
     * Each time the page becomes visible to the user, an impression is logged and the keyboard is
     * requested.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            val properties = JSONObject().apply {
                put("evaluation_order", stepKey)
                put("ab_strategy", answerViewModel.ab_strategy)
            }
            AnalyticsTracker.reportEvent("evaluation_im", properties)
            scheduleShowKeyboard()
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityAnswerQuestionBinding {
        return ActivityAnswerQuestionBinding.inflate(inflater)
    }

    /**
     * Non-empty text highlights the layout, counter and clear button; blank text reverts them.
     * isSelected uses emptiness rather than blankness, so whitespace-only text still marks the
     * layout selected.
     */
    private fun updateInputState(content: String?) {
        if (!content.isNullOrBlank()) {
            binding.createLayout.shadowColor = Color.parseColor("#802F71EC")
            binding.countTv.setTextColor(Color.parseColor("#0F0F0F"))
            binding.clearTv.visible()
        } else {
            binding.createLayout.shadowColor = Color.parseColor("#005BC083")
            binding.countTv.setTextColor(Color.parseColor("#400F0F0F"))
            binding.clearTv.gone()
        }
        binding.createLayout.isSelected = !content.isNullOrEmpty()
        binding.countTv.text = "${content?.length ?: 0}"
        inputText = content.toString()
    }

    private fun scheduleShowKeyboard() {
        // The 200 ms delay gives the page time to settle before the keyboard is requested.
        binding.createEt.postDelayed({
            showKeyboard()
        }, 200)
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftKeybord(requireActivity(), binding.createEt)
    }

    fun getKindDetail() {
        // The request is tied to the fragment's lifecycle scope; the result replaces kindDetail
        // when it arrives.
        scopeNetLife {
            kindDetail = Api.getKind(1074).await().data
        }
    }
}
