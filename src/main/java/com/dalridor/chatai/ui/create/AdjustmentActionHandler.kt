/*
 * Runs the numbered actions chosen in an adjustment dialog on the result page, passing each to the
 * fragment, its view model or the hosting ArticleResultActivity. Action 5 calls startMore, 1
 * resubmits the current answer, 2 edits it, and any other number copies the typed text. Several
 * branches read viewModel.trackBean with !!, so it must be set before the handler runs.
 */
package com.dalridor.chatai.ui.create

import com.dalridor.chatai.bean.DocBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.extension.UiUtils.clip
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.ui.dialog.AdjustmentDialog
import com.dalridor.chatai.ui.dialog.SampleDocDialog
import com.dalridor.chatai.utils.AnalyticsTracker

class AdjustmentActionHandler(
    private val fragment: CreateKindFragment,
    private val dialog: AdjustmentDialog
) : (Int) -> Unit {

    override fun invoke(action: Int) {
        when (action) {
            // The context must be an ArticleResultActivity, or the cast throws.
            5 -> {
                (fragment.requireContext() as ArticleResultActivity).startMore()
            }
            // Clears the stored result errors and resets the tab state to 0 before resubmitting.
            1 -> {
                fragment.viewModel.trackBean?.scene_result_errors = null
                fragment.updateTabState(0)
                val id = fragment.answerData?.id
                if (id != null) {
                    val answerId = id.toInt()
                    // While the answer is still stream_waiting, the state view is set to 0 and the
                    // activity resubmits; otherwise the fragment resubmits it.
                    if (fragment.answerData?.status != "stream_waiting") {
                        fragment.reSubmitQuestion(answerId, fragment.viewModel.trackBean!!)
                    } else {
                        fragment.updateStateView(0)
                        (fragment.requireContext() as ArticleResultActivity).reSubmitQuestion(answerId, fragment.viewModel.trackBean!!)
                    }
                } else {
                    // Without an answer id nothing is resubmitted; the toast means "data error".
                    showNormalToast("数据错误")
                }
            }
            2 -> {
                val trackBean = fragment.viewModel.trackBean!!
                AnalyticsTracker.reportEvent("scene_result_edit_ck", trackBean)
                // In simple mode, an answer with an example document opens SampleDocDialog, which
                // needs sampleDoc already loaded. Without one, the create screen reopens for the
                // scene recorded in trackBean. Outside simple mode, the view model finishes the
                // activity.
                if (fragment.isSimpleMode) {
                    fragment.answerData?.example_doc_id?.let { exampleDocId ->
                        SampleDocDialog(
                            fragment.requireContext(),
                            fragment.sampleDoc!!,
                            DocBean().also {
                                it.kind_id = fragment.answerData?.kind_id
                                it.id = exampleDocId.toInt()
                            },
                            fragment.viewModel.trackBean!!
                        ).show()
                    } ?: kotlin.run {
                        // The KindItem is rebuilt from the trackBean scene fields; a missing
                        // entrance becomes an empty source, while the other fields may stay null.
                        val kindItem = KindItem().apply {
                            id = fragment.viewModel.trackBean?.scene_id?.toInt()
                            source = fragment.viewModel.trackBean?.scene_entrance ?: ""
                            type = fragment.viewModel.trackBean?.scene_type
                            name = fragment.viewModel.trackBean?.scene_name
                        }
                        CreateArticleActivity.startActivity(
                            fragment.requireContext(),
                            kindItem,
                            true
                        )
                    }
                } else {
                    fragment.viewModel.finishActivity()
                }
            }

            else -> {
                val trackBean = fragment.viewModel.trackBean!!
                AnalyticsTracker.reportEvent("scene_result_save_ck", trackBean)
                clip(fragment.requireContext(), fragment.typingText)
                showNormalToast("复制成功!")
                fragment.isSaveArticle = true
            }
        }
    }
}
