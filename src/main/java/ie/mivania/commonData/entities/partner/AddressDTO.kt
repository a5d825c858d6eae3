/*
 * Holds a JSON address with only the first line required, and converts it through transform into
 * the app's Address, copying three lines, county and post code.
 */
package ie.mivania.commonData.entities.partner

import address.Address
import com.squareup.moshi.JsonClass
import app.transform.Transformer

/**
 * With generateAdapter set, Moshi uses AddressDTOJsonAdapter to read and write this class.
 */
@JsonClass(generateAdapter = true)
data class AddressDTO(
    val addressLine1: String,
    val addressLine2: String?,
    val addressLine3: String?,
    val addressLine4: String?,
    val postCode: String?,
    val county: String?,
    val country: String?,
) : Transformer<Address>
{

    // Without a fourth address line, the post code takes its place.
    override fun transform(): Address = Address(
        addressLine1 = this.addressLine1,
        addressLine2 = this.addressLine2,
        addressLine3 = this.addressLine3,
        town = this.addressLine4 ?: this.postCode,
        county = this.county,
        postCode = this.postCode
    )
}
