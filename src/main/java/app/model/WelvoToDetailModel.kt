package app.model

/**
 * The details page of one clinic: address, hours, what it treats and the services it offers.
 */
data class WelvoToDetailModel(
    val id: String,
    val clinicName: String,
    val clinicAddress: String,
    val clinicDetailsText: String,
    val openHours: String,
    val callButtonEnabled: Boolean,
    val phoneNumber: String,
    val announcementBanner: String,
    val gps: ClinicLocation,
    val dontTreat: List<TreatmentInfo>,
    val dontTreatInjury: List<TreatmentInfo>,
    val treat: List<TreatmentInfo>,
    val treatIllness: List<TreatmentInfo>,
    val visitCopy1: String,
    val visitCopy2: String,
    val visitCopy3: String,
    val servicesAvailable: List<AvailableServices>
)
