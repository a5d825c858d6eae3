package ie.mivania.commonData.dto.paediatrics

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * DTO object representing an entry into a clinic's 'treatments' array
 */
@JsonClass(generateAdapter = true)
@Keep
data class TreatmentDTO(
    val title: String,
    val description: String
)
