/*
 * Wraps the factsheet payload and flattens it into domain models by transforming each entry's
 * inner benefit, keeping list order.
 */
package data.entities.factsheet

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import factsheet.FactsheetBenefitModel
import app.transform.Transformer

@Keep
@JsonClass(generateAdapter = true)
data class FactsheetResponseDTO(val factsheet: FactsheetBenefitsListDTO) : Transformer<List<FactsheetBenefitModel>> {
    override fun transform(): List<FactsheetBenefitModel> = factsheet.benefits.map { it.benefit.transform() }
}
