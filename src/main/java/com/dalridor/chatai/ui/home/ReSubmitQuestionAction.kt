package com.dalridor.chatai.ui.home

import com.dalridor.chatai.bean.TrackBean

/**
 * Resubmits the question with the given id and track data.
 */
class ReSubmitQuestionAction(
    private val activity: CreatePptFirstActivity,
    private val id: Int,
    private val trackBean: TrackBean?
) : Function0<Unit> {

    /**
     * Deferred resubmit whose id and track data are fixed at construction.
     */
    override fun invoke() {
        activity.reSubmitQuestion(id, trackBean)
    }
}
