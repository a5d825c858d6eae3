/*
 * Carries a partner's names, contact details, birth date, age, link and optional address as an
 * immutable value with field-by-field equality. equals and hashCode cover the same eleven
 * properties, so equal instances hash alike. hashCode counts each null optional property as 0.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonClass
import gender.Gender
import ie.mivania.commonData.entities.partner.AddressDTO

@JsonClass(generateAdapter = true)
class PolicyPartnerDTO(
  val firstName: String,
  val surname: String,
  val gender: Gender?,
  val mobile: String?,
  val link: PolicyLinkDTO,
  val fullName: String,
  val dateOfBirth: String,
  val partnerId: String,
  val email: String?,
  val age: Int,
  val address: AddressDTO?
) {
  /**
   * The identity check runs first. Comparing link, gender and address relies on those types' own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is PolicyPartnerDTO -> false
      firstName != other.firstName -> false
      surname != other.surname -> false
      gender != other.gender -> false
      mobile != other.mobile -> false
      link != other.link -> false
      fullName != other.fullName -> false
      dateOfBirth != other.dateOfBirth -> false
      partnerId != other.partnerId -> false
      email != other.email -> false
      age != other.age -> false
      address != other.address -> false
      else -> true
    }
  }

  /**
   * Each step multiplies the running value by 31 before adding the next property's hash, so the
   * order of properties affects the result. The arithmetic wraps silently on overflow.
   */
  override fun hashCode(): Int {
    var result = firstName.hashCode()
    result = 31 * result + surname.hashCode()
    result = 31 * result + (gender?.hashCode() ?: 0)
    result = 31 * result + (mobile?.hashCode() ?: 0)
    result = 31 * result + link.hashCode()
    result = 31 * result + fullName.hashCode()
    result = 31 * result + dateOfBirth.hashCode()
    result = 31 * result + partnerId.hashCode()
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + age.hashCode()
    result = 31 * result + (address?.hashCode() ?: 0)
    return result
  }

  /**
   * The nested link and address appear through their own toString output.
   */
  override fun toString(): String =
      "PolicyPartnerDTO(firstName=$firstName, surname=$surname, gender=$gender, mobile=$mobile, link=$link, " +
          "fullName=$fullName, dateOfBirth=$dateOfBirth, partnerId=$partnerId, email=$email, age=$age, " +
          "address=$address)"
}
