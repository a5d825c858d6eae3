/*
 * Holds the health-centres payload as parsed from JSON and turns it into a HealthCentresModel,
 * using an empty string for a missing url or triageTile and an empty list for missing clinics.
 */
package ie.mivania.commonData.dto.healthcentres

import androidx.annotation.Keep
import app.model.HealthCentresModel
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HealthCentresModelDTO(
    val url: String?,
    val triageTile: String?,
    val clinics: List<WelvoToDetailModelDTO>?,
) : Transformer<HealthCentresModel> {
    override fun transform(): HealthCentresModel {
        // Any id that came from JSON for a clinic is overwritten by the copy, so the first clinic
        // gets "0", the second "1" and so on.
        return HealthCentresModel(
            url = url ?: "",
            triageTile = triageTile ?: "",
            // each clinic gets its list position as id
            clinics = clinics?.mapIndexed { index: Int, clinic: WelvoToDetailModelDTO ->
                clinic.copy(id = index.toString()).transform()
            } ?: listOf()
        )
    }
}
