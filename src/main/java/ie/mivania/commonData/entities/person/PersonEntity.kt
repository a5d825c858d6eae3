/*
 * Holds a person as decoded from JSON and maps it to a PersonModel, passing the gender through its
 * own transform.
 */
package ie.mivania.commonData.entities.person

import app.transform.Transformer

import app.gender.GenderOption

import com.squareup.moshi.JsonClass

import app.person3.Gender
import app.person3.PersonModel

@JsonClass(generateAdapter = true)
data class PersonEntity(
    val personId: String,
    val firstName: String,
    val surname: String,
    val gender: GenderOption,
    val dateOfBirth: String
) : Transformer<PersonModel> {

  /**
   * The cast requires GenderOption.transform() to return a Gender; any other result throws
   * ClassCastException.
   */
  override fun transform(): PersonModel {
    return PersonModel(
        personId, firstName, surname, gender.transform() as Gender, dateOfBirth)
  }
}
