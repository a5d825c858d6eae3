/*
 * Holds the list found under the JSON key content, and transform maps each item to a
 * MeldavexActivityItem while keeping the order.
 */
package com.mivania.meldavex.data.dto

import app.meldavex.model.MeldavexActivityItem
import app.transform.Transformer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeldavexActivityFeedResponseDTO(
    @Json(name = "content")
    val activityFeed: List<MeldavexActivityItemDTO>
) : Transformer<List<MeldavexActivityItem>> {

    override fun transform(): List<MeldavexActivityItem> =
        activityFeed.map { it.transform() }
}
