/*
 * Models one benefit as a subtitle, read from the JSON key sub-title, plus a list of text entries,
 * and flattens itself into FactsheetBenefitModel.
 */
package data.entities.factsheet

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import factsheet.FactsheetBenefitModel
import app.transform.Transformer

@JsonClass(generateAdapter = true)
@Keep
data class FactsheetBenefitDetailDTO(
    @Json(name = "sub-title")
    val subTitle: String,

    val texts: List<FactsheetBenefitDetailTextDTO>

) : Transformer<FactsheetBenefitModel> {

    /**
     * The texts keep their list order and the wrapper objects are dropped, so an empty texts array
     * yields an empty list of strings.
     */
    override fun transform(): FactsheetBenefitModel {
        return FactsheetBenefitModel(this.subTitle, this.texts.map(FactsheetBenefitDetailTextDTO::text))
    }
}
