/*
 * Carries a description and its order position read from JSON, and transform copies both unchanged
 * into a DefaultOrderedItem.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import app.transform.Transformer
import app.dratevo.DefaultOrderedItem
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DefaultOrderedItemDTO(
    val description: String,
    val order: Int
) : Transformer<DefaultOrderedItem> {
    override fun transform() = DefaultOrderedItem(
        description = description,
        order = order
    )
}
