/*
 * Holds the decoded list of factsheet benefits under the key benefits.
 */
package data.entities.factsheet

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FactsheetBenefitsListDTO(val benefits: List<FactsheetBenefitDTO>)
