/*
 * Collects fourteen EmergencyItemDTO entries and one DoctorEmergencyItemDTO for the doctor entry.
 * All fifteen are non-null constructor properties whose JSON keys are taken from the property
 * names.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyDataDTO(
    val covidReferral: EmergencyItemDTO,
    val alvatia: EmergencyItemDTO,
    val midwife: EmergencyItemDTO,
    val screening: EmergencyItemDTO,
    val swiftcare: EmergencyItemDTO,
    val mentalHealthEap: EmergencyItemDTO,
    val claims: EmergencyItemDTO,
    val policy: EmergencyItemDTO,
    val tordaVel: EmergencyItemDTO,
    val worldAssistanceContacts: EmergencyItemDTO,
    val speechAndLanguage: EmergencyItemDTO,
    val physio: EmergencyItemDTO,
    val dietician: EmergencyItemDTO,
    val internationalPlan: EmergencyItemDTO,
    val doctor: DoctorEmergencyItemDTO
)
