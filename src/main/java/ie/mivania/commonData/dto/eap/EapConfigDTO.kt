/*
 * Holds an EAP configuration read from JSON, with every field optional, and converts it into an
 * EapModel with defaults filled in.
 */
package ie.mivania.commonData.dto.eap

import androidx.annotation.Keep
import app.eap2.EapModel
import app.transform.Transformer
import com.squareup.moshi.JsonClass
import ie.mivania.commonData.dto.HowCanWeHelpDTO

@Keep
@JsonClass(generateAdapter = true)
data class EapConfigDTO(
    val description: String?,
    val phoneNumber: String?,
    val internationalPhoneNumber: String?,
    val announcementBanner: String?,
    val callButtonEnabled: Boolean?,
    val howWeCanHelp: HowCanWeHelpDTO?
): Transformer<EapModel> {
    /**
     * Missing strings become empty, a missing callButtonEnabled defaults to true, and a missing
     * howWeCanHelp yields an empty list; otherwise howWeCanHelp's own transform supplies the list.
     */
    override fun transform(): EapModel {
        return EapModel(
            description ?: "",
            phoneNumber ?: "",
            internationalPhoneNumber ?: "",
            announcementBanner ?: "",
            callButtonEnabled ?: true,
            howWeCanHelp?.transform() ?: emptyList()
        )
    }

}
