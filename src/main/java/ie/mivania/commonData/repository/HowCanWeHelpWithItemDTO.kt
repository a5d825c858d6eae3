/*
 * JSON-read value whose transform copies order and description, unchanged, into a new OrderedItem.
 */
package ie.mivania.commonData.repository

import booking.OrderedItem
import com.squareup.moshi.JsonClass
import app.transform.Transformer

@JsonClass(generateAdapter = true)
data class HowCanWeHelpWithItemDTO(
    val order: Int,
    val description: String,
) : Transformer<OrderedItem> {
    override fun transform() = OrderedItem(order, description)
}
