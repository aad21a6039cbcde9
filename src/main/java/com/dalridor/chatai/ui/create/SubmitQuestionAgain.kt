/*
 * Resubmits an answer by id and restarts its retrieval, either from the fragment itself or from
 * the activity's current page. A response with data resets articleSaved, stores the new answer id,
 * reports the retry and fetches the new answer. Without data, code 488 opens the VIP dialog and
 * other codes do nothing.
 */
package com.dalridor.chatai.ui.create

import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker

suspend fun CreateKindFragment.submitQuestionAgain(id: Int, trackBean: TrackBean) {
    val bean = Api.reSubmitQuestion(id).await()
    // State 0 is set only after the request returns, whatever the result; a null new id becomes 0
    // below.
    updateStateView(0)
    bean.data?.let {
        articleSaved = false
        answerData?.id = it.id
        AnalyticsTracker.reportEvent(
            "scene_result_again_ck",
            trackBean
        )
        getAnswer(it.id ?: 0)
    } ?: kotlin.run {
        if (bean.code == 488) {
            requireContext().let {
                showOpenVipDialog(it, trackBean)
            }
        }
    }
}

suspend fun submitQuestion(id: Int, fragment: CreateKindFragment, trackBean: TrackBean) =
    fragment.submitQuestionAgain(id, trackBean)

/** Stream answers: the page on screen takes the new answer id and reads it by stream. */
suspend fun submitQuestion(id: Int, activity: ArticleResultActivity, trackBean: TrackBean) {
    // If the current page is not a CreateKindFragment, the request is still sent, but only the
    // analytics and VIP handling take effect.
    val fragment = activity.fragments.getOrNull(activity.binding.createViewPager.currentItem) as? CreateKindFragment
    val bean = Api.reSubmitQuestion(id).await()
    bean.data?.let {
        fragment?.articleSaved = false
        fragment?.answerData?.id = it.id
        AnalyticsTracker.reportEvent("scene_result_again_ck", trackBean)
        fragment?.viewModel?.getAnswerByStream(it.id ?: 0)
    } ?: run { if (bean.code == 488) showOpenVipDialog(activity, trackBean) }
}
