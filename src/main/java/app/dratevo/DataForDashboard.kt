/*
 * Gathers dashboard content as strings and lists. Only whatWeDontTreat and policyNumber may be
 * null, and both item lists hold elements of type Any, so readers must check each element's type.
 */
package app.dratevo

data class DataForDashboard(
    val announcementBanner: String,
    val whatWeDontTreat: List<Any>?,
    val whatWeTreatItems: List<Any>,
    val whatWeDoCopy: String,
    val registrationProcess: String,
    val yourConsultation1: String,
    val yourConsultation2: String,
    val yourConsultation3: String,
    val yourConsultation4: String,
    val openingHours: String,
    val cardDescription: String,
    val webFormUrl: String,
    val mode: BookingMetadata,
    val policyNumber:String?
)
