/*
 * Wraps an optional list of help items from JSON and maps each item to an OrderedItem, so an
 * absent or null list becomes an empty list.
 */
package ie.mivania.commonData.dto

import androidx.annotation.Keep
import booking.OrderedItem
import com.squareup.moshi.JsonClass
import ie.mivania.commonData.repository.HowCanWeHelpWithItemDTO
import app.transform.Transformer

@JsonClass(generateAdapter = true)
@Keep
data class HowCanWeHelpDTO(
    val items: List<HowCanWeHelpWithItemDTO>?
): Transformer<List<OrderedItem>> {
    override fun transform(): List<OrderedItem> = items?.map { it.transform() } ?: emptyList()
}
