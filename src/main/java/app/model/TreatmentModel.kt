package app.model

/**
 * One treatment a paediatric clinic offers, as ClinicMapper builds it from a TreatmentDTO.
 */
data class TreatmentModel(
    val title: String,
    val description: String
)
