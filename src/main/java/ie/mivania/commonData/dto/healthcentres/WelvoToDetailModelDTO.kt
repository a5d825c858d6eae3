/*
 * Maps a clinic's detail payload, in which every field is nullable, to a HealthCentresDetailModel
 * whose fields are all filled. transform replaces each null string with an empty string, a null
 * call flag with false and each null list with an empty list. It converts the nested gps,
 * text-order and service items through their own transform methods. The treatIllness list goes
 * into the model's treatIllnesses field.
 */
package ie.mivania.commonData.dto.healthcentres

import androidx.annotation.Keep
import app.model.ClinicLocation
import app.model.HealthCentresDetailModel
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WelvoToDetailModelDTO(
    val id: String?,
    val clinicName: String?,
    val clinicAddress: String?,
    val detailsTitle: String?,
    val openHours: String?,
    val callButtonEnabled: Boolean?,
    val phoneNumber: String?,
    val announcementBanner: String?,
    val gps: LocationModelDTO?,
    val dontTreat: List<TextOrderDTO>?,
    val dontTreatInjury: List<TextOrderDTO>?,
    val treat: List<TextOrderDTO>?,
    val treatIllness: List<TextOrderDTO>?,
    val visitCopy1: String?,
    val visitCopy2: String?,
    val visitCopy3: String?,
    val servicesAvailable: List<AvailableServicesDTO>?,
) : Transformer<HealthCentresDetailModel> {
    /**
     * Elements are transformed only when their list is non-null. A null list and an empty list
     * therefore both produce an empty list in the model.
     */
    override fun transform(): HealthCentresDetailModel {
        // A missing gps becomes ClinicLocation(0.0, 0.0).
        return HealthCentresDetailModel(
            id = id ?: "",
            clinicName = clinicName ?: "",
            clinicAddress = clinicAddress ?: "",
            detailsTitle = detailsTitle ?: "",
            openHours = openHours ?: "",
            callButtonEnabled = callButtonEnabled ?: false,
            phoneNumber = phoneNumber ?: "",
            announcementBanner = announcementBanner ?: "",
            gps = gps?.transform() ?: ClinicLocation(0.0, 0.0),
            dontTreat = dontTreat?.map { it.transform() } ?: emptyList(),
            dontTreatInjury = dontTreatInjury?.map { it.transform() } ?: emptyList(),
            treat = treat?.map { it.transform() } ?: emptyList(),
            treatIllnesses = treatIllness?.map { it.transform() } ?: emptyList(),
            visitCopy1 = visitCopy1 ?: "",
            visitCopy2 = visitCopy2 ?: "",
            visitCopy3 = visitCopy3 ?: "",
            servicesAvailable = servicesAvailable?.map { it.transform() } ?: emptyList()
        )
    }
}
