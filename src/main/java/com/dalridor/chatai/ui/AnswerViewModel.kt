/*
 * Holds the state of an onboarding questionnaire. getData loads the guide pages into answerData
 * and stores an A/B strategy label in PrefsStore. showNumb counts the current step, and addAnswer
 * collects answers keyed by question. submitRole sends the collected answers and, on success,
 * marks the user as having interests and publishes firstLunchTab. Only answers added before
 * submitRole is called are sent.
 */
package com.dalridor.chatai.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.AnswerQuestionItem
import com.dalridor.chatai.bean.GuideBean
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.user.UserCenter

class AnswerViewModel : ViewModel() {
    val showNumb = MutableLiveData<Int>()
    val firstLunchTab = MutableLiveData<String>()

    val answerData = MutableLiveData<GuideBean>()
    var ab_strategy = "未拉取"

    private val answers = arrayListOf<AnswerQuestionItem>()

    /**
     * The first answer for a key wins: addAnswer("a","x") then addAnswer("a","y") keeps "x",
     * because later calls return early.
     */
    fun addAnswer(key: String, value: String) {
        answers.find { it.key == key }?.let {
            return
        }
        val answer = AnswerQuestionItem()
        answer.key = key
        answer.answer = value
        answers.add(answer)
    }

    fun getData() {
        scopeNetLife {
            val data = Api.instance.getIntroducepages().await()
            answerData.value = data
            // The strategy only changes when the guide question is present
            data.data?.question?.let {
                // A missing banner selects strategy A, and a present banner selects B.
                if (it.question_banner == null) {
                    ab_strategy = "A"
                } else{
                    ab_strategy = "B"
                }
            }
            // This runs even without a question, so it persists the previous value, which is
            // either the initial label or the last strategy.
            PrefsStore.ab_strategy = ab_strategy
        }
    }

    fun nextNum() {
        // An unset count is treated as 0, so the first call yields 1. previousNum from unset
        // yields -1, since there is no lower bound.
        showNumb.value = (showNumb.value?:0) + 1
    }

    fun previousNum() {
        showNumb.value = (showNumb.value?:0) - 1
    }

    fun startNextActivity(tabType: String?) {
        firstLunchTab.value = tabType
    }

    fun submitRole() {
        scopeNetLife {
            val data = Api.instance.submitrole(answers).await()
            // With no data in the response, the user is left unchanged and no tab is published.
            data.data?.let {
                val user = UserCenter.instance.getUser()
                user?.had_interests = true
                UserCenter.instance.setUser(user)
                startNextActivity(it.firstLunchTab)
            }
        }
    }
}
