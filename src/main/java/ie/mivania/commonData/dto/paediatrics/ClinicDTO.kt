/*
 * Clinic record that Moshi maps to and from JSON, nesting a LocationDTO and a list of
 * TreatmentDTO.
 */
package ie.mivania.commonData.dto.paediatrics

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Only callEnabled and emailEnabled have defaults, so JSON without those keys gives false, while
 * every other property has no default.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ClinicDTO(
    val clinicName: String,
    val order: Int,
    val clinicAddress: String,
    val serviceSummary: String,
    val clinicLocation: LocationDTO,
    val bookingTimes: String,
    val phoneNumber: String,
    val emailAddress: String,
    val callEnabled: Boolean = false,
    val emailEnabled: Boolean = false,
    val announcementBanner: String,
    val treatments: List<TreatmentDTO>,
)
