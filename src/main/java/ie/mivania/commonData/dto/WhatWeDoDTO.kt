/*
 * Holds one ordered description entry read from JSON and maps it unchanged into an OrderedItem;
 * @Keep protects it from code shrinking.
 */
package ie.mivania.commonData.dto

import androidx.annotation.Keep
import booking.OrderedItem
import com.squareup.moshi.JsonClass
import app.transform.Transformer

@Keep
@JsonClass(generateAdapter = true)
data class WhatWeDoDTO(
    val order: Int,
    val description: String
) : Transformer<OrderedItem> {

    override fun transform(): OrderedItem = OrderedItem(
        order = order,
        description = description
    )
}
