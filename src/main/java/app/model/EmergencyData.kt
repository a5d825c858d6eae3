/*
 * Groups fifteen EmergencyItem entries, one per named service; every entry is required and
 * non-null when constructing, so none can be left out.
 */
package app.model

data class EmergencyData(
    val covidReferral: EmergencyItem,
    val alvatia: EmergencyItem,
    val midwife: EmergencyItem,
    val screening: EmergencyItem,
    val swiftcare: EmergencyItem,
    val mentalHealthEap: EmergencyItem,
    val claims: EmergencyItem,
    val policy: EmergencyItem,
    val tordaVel: EmergencyItem,
    val worldAssistance: EmergencyItem,
    val speechAndLanguage: EmergencyItem,
    val physio: EmergencyItem,
    val dietitian: EmergencyItem,
    val internationalPlan: EmergencyItem,
    val doctor: EmergencyItem
)
