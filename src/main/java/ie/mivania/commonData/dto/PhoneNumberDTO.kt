/*
 * Holds one phone-number entry with separate claims and policy numbers and opening hours, a
 * default flag and a list of product codes, all non-null, and copies every field unchanged into
 * the PhoneNumber model.
 */
package ie.mivania.commonData.dto

import app.model.PhoneNumber
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumberDTO(
    val claimsOpeningHours: String,
    val claimsPhoneNumber: String,
    val isDefault: Boolean,
    val policyOpeningHours: String,
    val policyPhoneNumber: String,
    val productCode: List<String>
): Transformer<PhoneNumber> {
    override fun transform(): PhoneNumber {
        return PhoneNumber(
            claimsOpeningHours = claimsOpeningHours,
            claimsPhoneNumber = claimsPhoneNumber,
            isDefault = isDefault,
            policyOpeningHours = policyOpeningHours,
            policyPhoneNumber = policyPhoneNumber,
            productCode = productCode
        )
    }
}
