/*
 * Holds one clinic's details for display, with every property defaulted so an instance can be
 * built with no arguments. equals, hashCode and toString are written by hand over all eighteen
 * constructor properties, in declaration order. distance is the only var, so it can be assigned
 * after construction while the other properties stay fixed.
 */
package app.model

class HealthCentresDetailModel(
  val id: String = "",
  var distance: Distance? = null,
  val clinicName: String = "",
  val clinicAddress: String = "",
  val detailsTitle: String = "",
  val openHours: String = "",
  val callButtonEnabled: Boolean = false,
  val phoneNumber: String = "",
  val announcementBanner: String = "",
  val gps: ClinicLocation = ClinicLocation(0.0, 0.0),
  val dontTreat: List<TreatmentInfo> = emptyList(),
  val dontTreatInjury: List<TreatmentInfo> = emptyList(),
  val treat: List<TreatmentInfo> = emptyList(),
  val treatIllnesses: List<TreatmentInfo> = emptyList(),
  val visitCopy1: String = "",
  val visitCopy2: String = "",
  val visitCopy3: String = "",
  val servicesAvailable: List<AvailableServices> = emptyList()
) {
  /**
   * Compares field by field and returns false at the first difference. Lists compare element by
   * element in order, so the same TreatmentInfo entries in a different order make two models
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HealthCentresDetailModel) return false

    if (id != other.id) return false
    // distance is nullable: two nulls are equal, but null against a value is not.
    if (distance != other.distance) return false
    if (clinicName != other.clinicName) return false
    if (clinicAddress != other.clinicAddress) return false
    if (detailsTitle != other.detailsTitle) return false
    if (openHours != other.openHours) return false
    if (callButtonEnabled != other.callButtonEnabled) return false
    if (phoneNumber != other.phoneNumber) return false
    if (announcementBanner != other.announcementBanner) return false
    if (gps != other.gps) return false
    if (dontTreat != other.dontTreat) return false
    if (dontTreatInjury != other.dontTreatInjury) return false
    if (treat != other.treat) return false
    if (treatIllnesses != other.treatIllnesses) return false
    if (visitCopy1 != other.visitCopy1) return false
    if (visitCopy2 != other.visitCopy2) return false
    if (visitCopy3 != other.visitCopy3) return false
    if (servicesAvailable != other.servicesAvailable) return false

    return true
  }

  /**
   * Folds each field in as 31 * result + fieldHash, using the same fields as equals so that equal
   * models hash alike. Int overflow wraps silently. For example, if id hashes to 1 and distance is
   * null, result is 31 after this step.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    // A null distance adds 0. Because distance is a var, assigning it after the model is stored in
    // a HashSet or used as a HashMap key changes its hash, and the entry can no longer be found.
    result = 31 * result + (distance?.hashCode() ?: 0)
    result = 31 * result + clinicName.hashCode()
    result = 31 * result + clinicAddress.hashCode()
    result = 31 * result + detailsTitle.hashCode()
    result = 31 * result + openHours.hashCode()
    result = 31 * result + callButtonEnabled.hashCode()
    result = 31 * result + phoneNumber.hashCode()
    result = 31 * result + announcementBanner.hashCode()
    result = 31 * result + gps.hashCode()
    result = 31 * result + dontTreat.hashCode()
    result = 31 * result + dontTreatInjury.hashCode()
    result = 31 * result + treat.hashCode()
    result = 31 * result + treatIllnesses.hashCode()
    result = 31 * result + visitCopy1.hashCode()
    result = 31 * result + visitCopy2.hashCode()
    result = 31 * result + visitCopy3.hashCode()
    result = 31 * result + servicesAvailable.hashCode()
    return result
  }

  /**
   * Names every property and renders nested values with their own toString, so logging a model
   * writes out its phone number and address text.
   */
  override fun toString(): String {
    return "HealthCentresDetailModel(id=$id, distance=$distance, clinicName=$clinicName, clinicAddress=$clinicAddress, detailsTitle=$detailsTitle, openHours=$openHours, callButtonEnabled=$callButtonEnabled, phoneNumber=$phoneNumber, announcementBanner=$announcementBanner, gps=$gps, dontTreat=$dontTreat, dontTreatInjury=$dontTreatInjury, treat=$treat, treatIllnesses=$treatIllnesses, visitCopy1=$visitCopy1, visitCopy2=$visitCopy2, visitCopy3=$visitCopy3, servicesAvailable=$servicesAvailable)"
  }
}
