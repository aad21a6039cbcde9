/*
 * Fills a JSONObject with search and paging fields for an example-document query.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class SearchExampleDocsParams(
    private val tagId: Int?,
    private val keyword: String,
    private val page: Int,
    private val size: Int
) : (JSONObject) -> Unit{
    override fun invoke(obj: JSONObject) {
        // The tag_id key is written only for a non-null tagId, so null leaves it absent.
        tagId?.let { obj["tag_id"] = it }
        obj["keyword"] = keyword
        obj["page"] = page
        obj["size"] = size
    }
}
