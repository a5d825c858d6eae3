/*
 * Holds one parsed benefit entry found under the JSON key benefit.
 */
package data.entities.factsheet

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FactsheetBenefitDTO(
    val benefit: FactsheetBenefitDetailDTO
)
