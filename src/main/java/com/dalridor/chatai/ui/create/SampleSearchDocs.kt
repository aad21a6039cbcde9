/*
 * Searches documents for the activity: a blank or null key only shows the empty state, otherwise
 * an analytics event is logged, the API is queried with the activity's selectedId and the key, and
 * the results replace the adapter's models.
 */
package com.dalridor.chatai.ui.create

import com.dalridor.chatai.databinding.ActivitySampleSearchBinding
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker

internal suspend fun SampleSearchActivity.searchDocs(key: String?) {
    if (key.isNullOrBlank()) {
        binding.pageLayout.showEmpty()
        return
    }
    AnalyticsTracker.reportEvent("article_directory_search", "article_content", key)
    val res = Api.searchExampleDocs(selectedId, key).await()
    // A null data object and an empty or null list both end in the empty state.
    if (res.data != null && !res.data?.list.isNullOrEmpty()) {
        binding.pageLayout.index = 2
        binding.pageLayout.resetNoMoreData()
        binding.pageLayout.showContent()
        mAdapter.models = res.data?.list
    } else {
        binding.pageLayout.showEmpty()
    }
}
