/*
 * Holds a person record read from JSON and maps it to PersonResponseModel. Along the way surname
 * becomes lastName, any address goes through its own transform, and links is not passed on.
 */
package ie.mivania.commonData.entities.person

import app.person3.PersonResponseModel
import app.transform.Transformer
import com.squareup.moshi.JsonClass
import ie.mivania.commonData.dto.common.LinkDTO
import ie.mivania.commonData.entities.partner.AddressDTO

/**
 * This annotation lets Moshi find PersonResponseDTOJsonAdapter as the adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class PersonResponseDTO(
  val personId: String,
  val firstName: String?,
  val surname: String?,
  val email: String,
  val mobile: String?,
  val age: Int,
  val dateOfBirth: String?,
  val gender: String?,
  val address: AddressDTO?,
  val offProductServices: Boolean,
  val links: List<LinkDTO>?,
): Transformer<PersonResponseModel> {
  override fun transform(): PersonResponseModel = PersonResponseModel(
    personId = personId,
    firstName = firstName,
    lastName = surname,
    email = email,
    mobile = mobile,
    age = age,
    dateOfBirth = dateOfBirth,
    gender = gender,
    address = address?.transform(),
    offProductServices = offProductServices
  )
}
