/*
 * Fills CreateArticleActivity's scene state from the getKind reply and then shows the form. It
 * must run in a coroutine. The fields are set before setCreateData, so the form is built from the
 * new paramsList. The guide is shown last, after the content layout is visible.
 */
package com.dalridor.chatai.ui.create

import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api

/** Loads the scene's form (getKind) into the create screen; no data shows the error layout. */
suspend fun getKindDetailRequest(sceneId: Int, activity: CreateArticleActivity) = with(activity) {
    // A null data shows the error layout and skips every step below.
    val data = Api.getKind(sceneId).await().data ?: return@with binding.stateLayout.showError()
    binding.titleTv.text = data.name
    sceneType = data.type
    templateId = data.id
    exampleList = data.exampleList
    // Only the first link is used; an empty or null list leaves referLink null and hides the
    // reference text.
    referLink = data.link?.getOrNull(0)
    paramsList = data.paramsList
    if (referLink == null) binding.referenceTv.gone() else binding.referenceTv.visible()
    if (exampleList.isNullOrEmpty()) binding.exampleLayout.gone() else binding.exampleLayout.visible()
    mExampleAdapter.models = exampleList
    setCreateData()
    binding.stateLayout.showContent()
    showArticleGuide()
}
