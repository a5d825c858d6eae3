/*
 * Wraps one benefit line under the JSON key text.
 */
package data.entities.factsheet

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FactsheetBenefitDetailTextDTO(
    val text: String
)
