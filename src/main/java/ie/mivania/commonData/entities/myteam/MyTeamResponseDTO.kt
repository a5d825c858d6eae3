/*
 * Holds the decoded team-contacts response and converts it into a MyTeamResponseModel. Each single
 * contact and each contact list is turned into its model form, and every list keeps its order.
 */
package ie.mivania.commonData.entities.myteam

import app.contact2.MyTeamResponseModel
import app.contact2.TeamContactModel
import app.transform.Transformer
import com.squareup.moshi.JsonClass
import ie.mivania.commonData.dto.common.LinkDTO

@JsonClass(generateAdapter = true)
data class MyTeamResponseDTO(
    val alvatia: ContactDetailsDTO,
    val midwife: ContactDetailsDTO,
    val evneVik: List<ContactDetailsDTO>,
    val claimDepartments: List<ContactDetailsDTO>,
    val screening: List<ContactWithLocationDTO>,
    val links: List<LinkDTO>,
    val onlineDoctorOpeningHours: ContactDetailsDTO,
    val twoFactorAuthentication: ContactDetailsDTO,
    val groupSchemeId: String?
) : Transformer<MyTeamResponseModel> {
    /**
     * Maps every screening entry through its own transform, so an empty list gives an empty list.
     */
    fun transformAll(from: List<ContactWithLocationDTO>) = from.map(ContactWithLocationDTO::transform)

    override fun transform() = MyTeamResponseModel(
        alvatia = alvatia.transform(),
        midwife = midwife.transform(),
        evneVik = from(evneVik),
        claimsTeam = from(claimDepartments),
        screening = transformAll(screening),
        onlineDoctorOpeningHours = onlineDoctorOpeningHours.transform(),
        twoFactorAuthentication = twoFactorAuthentication.transform(),
        groupSchemeId = groupSchemeId
    )

    /**
     * Unlike transformAll, this wraps each contact's transformed value in a TeamContactModel. It
     * is used for both evneVik and claimDepartments.
     */
    fun from(contact: List<ContactDetailsDTO>): List<TeamContactModel> {
        return contact.map { TeamContactModel(it.transform())}
    }

}
