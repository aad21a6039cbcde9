/*
 * Loads a kind's example document into the fragment's sampleDoc, which SampleDocDialog later
 * reads.
 */
package com.dalridor.chatai.ui.create

import com.dalridor.chatai.http.Api

suspend fun CreateKindFragment.loadSampleDoc(id: Int) {
    sampleDoc = Api.getKindForexampledoc(id).await()
}

suspend fun getDate(id: Int, fragment: CreateKindFragment) = fragment.loadSampleDoc(id)
