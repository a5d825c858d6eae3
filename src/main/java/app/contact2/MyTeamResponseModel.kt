/*
 * Aggregates contact details for several support services. evneVik, claimsTeam and groupSchemeId
 * can be reassigned; the other properties are fixed.
 */
package app.contact2

data class MyTeamResponseModel(
    val alvatia: ContactModel,
    val midwife: ContactModel,
    var evneVik: List<TeamContactModel>,
    var claimsTeam: List<TeamContactModel>,
    val screening: List<ContactAndLocationModel>,
    val onlineDoctorOpeningHours: ContactModel,
    val twoFactorAuthentication: ContactModel,
    var groupSchemeId: String?
)
