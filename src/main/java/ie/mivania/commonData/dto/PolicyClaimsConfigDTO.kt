/*
 * Holds the policy and claims configuration with every field required, and converts it into
 * PolicyClaimsConfig. Strings are copied as they are, each phone-number entry goes through its own
 * transform, and the help section becomes the transformed elements of its items list, in their
 * original order.
 */
package ie.mivania.commonData.dto

import app.model.PolicyClaimsConfig
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyClaimsConfigDTO(
    val claimsAnnouncement: String,
    val claimsDashboardCopy: String,
    val contactSiuDescription: String,
    val contactSiuNumber: String,
    val howWeCanHelp: HowWeCanHelpDTO,
    val phoneNumbers: List<PhoneNumberDTO>,
    val policyAnnouncement: String
): Transformer<PolicyClaimsConfig> {
    override fun transform(): PolicyClaimsConfig {
        return PolicyClaimsConfig(
            claimsAnnouncement = claimsAnnouncement,
            claimsDashboardCopy = claimsDashboardCopy,
            contactSiuDescription = contactSiuDescription,
            contactSiuNumber = contactSiuNumber,
            howWeCanHelp = howWeCanHelp.items.map { it.transform() },
            phoneNumbers = phoneNumbers.map { it.transform() },
            policyAnnouncement = policyAnnouncement
        )
    }
}
