package models

/**
 * The general queries line of the urgent assistance screen: its number and opening hours.
 */
data class UrgentAssistanceModel(
    val phoneNumber: String,
    val openingHours: String
)
