/*
 * Holds one text entry and its order value from JSON, both optional, and maps them into a
 * TreatmentInfo with empty strings in place of missing values.
 */
package ie.mivania.commonData.dto.healthcentres

import androidx.annotation.Keep
import app.model.TreatmentInfo
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TextOrderDTO(
    val text : String?,
    val order: String?
) : Transformer<TreatmentInfo> {
    override fun transform(): TreatmentInfo = TreatmentInfo(
        text = text ?: "",
        order = order ?: ""
    )
}
